// Stand-in for the Unicom shield's Application base (outside code, not served): a plain Application.
package com.unicom.shield;

import android.app.Application;

public class UnicomApplicationWrapper extends Application {
}
