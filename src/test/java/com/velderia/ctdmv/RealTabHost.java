package com.velderia.ctdmv;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps tabs in a list of its own and adds no tab views to the
 * TabWidget, which BranchActivity colours. These empty shadows take its place (robolectric.properties
 * names them), so the platform's TabHost and TabSpec run as they are.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
