// Stand-in for Google Play services' Api type, which no registry serves: a plain marker.
package com.google.android.gms.common.api;

public class Api {
}
