/* Stand-in for Play services' com.google.android.gms.common.ConnectionResult: why a connection failed. */
package com.google.android.gms.common;

public final class ConnectionResult {
}
