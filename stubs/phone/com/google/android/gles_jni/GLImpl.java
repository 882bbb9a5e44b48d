// Stand-in for the phone's GL binding, which Robolectric can't load: an empty class on the test
// class path in place of Android's native one.
package com.google.android.gles_jni;

public class GLImpl {
}
