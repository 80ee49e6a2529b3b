package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.login.VerCodeActivity;

import rx.Subscriber;

/** One tick a second: counts the resend wait down, then offers "重新获取". */
public class TimerSubscriber extends Subscriber<Long> {
    public final VerCodeActivity activity;

    public TimerSubscriber(VerCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Long tick) {
        long left = VerCodeActivity.COUNTDOWN_SECONDS - tick - 1;
        if (left > 0) {
            activity.tvTime.setText("没收到？" + left + "秒后重新获取验证码");
            return;
        }
        unsubscribe();
        activity.tvTime.setVisibility(View.GONE);
        activity.tvAgain.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
