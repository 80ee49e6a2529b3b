package unnamed;

public final class NullCallRunnable implements Runnable {
    @Override
    public void run() {
        // 在空引用上调用，运行时总会抛出NullPointerException
        Loader.Callback loader = null;
        loader.onResult(true);
    }
}
