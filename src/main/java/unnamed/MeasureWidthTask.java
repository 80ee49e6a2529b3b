package unnamed;

import com.draratra.uisdk.adapter.SimilarAdapter;

/** Measures a laid-out similar-goods card: keeps its width and tells the listener its height. */
public class MeasureWidthTask implements Runnable {
    public final SimilarAdapter adapter;
    public final SimilarAdapter.Holder holder;

    public MeasureWidthTask(SimilarAdapter adapter, SimilarAdapter.Holder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        int width = holder.itemView.getWidth();
        if (width > 0 && SimilarAdapter.getMeasuredWidth(adapter) == 0) {
            SimilarAdapter.setMeasuredWidth(adapter, width);
            if (SimilarAdapter.getListener(adapter) != null) {
                SimilarAdapter.getListener(adapter).onItemSelect(holder.itemView.getHeight());
            }
        }
    }
}
