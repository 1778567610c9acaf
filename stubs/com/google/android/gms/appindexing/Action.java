// Stand-in for Google Play services' app-indexing Action, which no registry serves: it carries
// nothing, as the AppIndex stand-in sends nothing.
package com.google.android.gms.appindexing;

import android.net.Uri;

public class Action {

    public static final String TYPE_VIEW = "ViewAction";

    public static Action newAction(String type, String title, Uri webUrl, Uri appUri) {
        return new Action();
    }
}
