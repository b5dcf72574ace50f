// Stand-in for TuSDK's TuSdkHelperComponent (a field type only).
package org.lasque.tusdk.modules.components;

public class TuSdkHelperComponent {
}
