// Stand-in for TuSDK's ImageOrientation.
package org.lasque.tusdk.core.utils.image;

public enum ImageOrientation { Up }
