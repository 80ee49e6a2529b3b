/*
 * Click listener tied to one ContactAutorDialog, which is passed in at construction and kept in a
 * final field.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.weight.dialog.ContactAutorDialog;

public class ContactAutorClickListener implements View.OnClickListener {

  public final ContactAutorDialog dialog;

  public ContactAutorClickListener(ContactAutorDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
  }
}
