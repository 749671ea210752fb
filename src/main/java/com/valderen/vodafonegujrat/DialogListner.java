/*
 * Dialog button listener that does nothing, whichever button is pressed.
 */
package com.valderen.vodafonegujrat;

import android.content.DialogInterface;

public class DialogListner implements DialogInterface.OnClickListener {
  public void onClick(DialogInterface dialog, int which) {
  }
}
