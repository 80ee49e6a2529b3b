/*
 * Click handler that empties the withdraw pager's input field, reaching the field through
 * WithdrawPager's static accessor.
 */
package unnamed;

import android.view.View;

public class ClearTextClickListener2 implements View.OnClickListener {
	public final WithdrawPager fragment;

	public ClearTextClickListener2(WithdrawPager fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		WithdrawPager.getInputView(fragment).setText("");
	}
}
