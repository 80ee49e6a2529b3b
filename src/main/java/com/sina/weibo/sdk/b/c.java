/*
 * Runs a background computation and delivers its result on the main thread, in the style of an
 * async task. The computation o() is wrapped by callable R, which first sets the running thread's
 * priority to T; R is in turn wrapped by FutureTask S. When S completes normally, done() packs the
 * result into an a holder and sends it as message 1 to handler x on the main looper. The handler
 * calls onPostExecute and then sets Q to the finished status. If the computation is interrupted or
 * throws, no message is sent, so onPostExecute is skipped and Q keeps its value.
 */
package com.sina.weibo.sdk.b;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public abstract class c<Params, Progress, Result> {
    /**
     * Copies the callable's priority, which is 10 by default; the compareTo in S returns 0, so all
     * tasks rank as equal.
     */
    private abstract class c_2 extends FutureTask<Result> implements Comparable<Object> {
        public int priority;

        public c_2(d callable) {
            super(callable);
            this.priority = callable.priority;
        }
    }

    private abstract static class d<Params, Result> implements Callable<Result> {
        public Params[] ad;
        public int priority;

        public d() {
            this.priority = 10;
        }

        /**
         * Only delegates to the default constructor; it is the one R uses.
         */
        public d(byte marker) {
            this();
        }
    }

    /**
     * Pairs a task with its result array; the handler reads only the first element.
     */
    private static final class a<Data> {
        public final Data[] Y;
        public final c X;

        public a(c task, Data... data) {
            this.X = task;
            this.Y = data;
        }
    }

    /**
     * Status values are 1, 2 and 3; p() returns a clone so callers cannot change the shared array.
     */
    public static final class b {
        public static final int ab = 3;
        public static final int Z = 1;
        public static final int aa = 2;
        public static final int[] ac = new int[]{Z, aa, ab};

        public static int[] p() {
            return (int[]) ac.clone();
        }

        protected b() {
        }
    }

    /**
     * onPostExecute runs before Q becomes ab, so Q shows finished only after the callback returns.
     */
    public static void a(c task, Object result) {
        task.onPostExecute(result);
        task.Q = b.ab;
    }

    public abstract Result o();

    public void onPostExecute(Result result) {

    }

    public Params[] U;
    /**
     * Passed to Process.setThreadPriority on the thread that runs R.
     */
    public int T = 5;
    public Handler x = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message message) {
            a taskResult = (a) message.obj;
            switch (message.what) {
                case 1:
                    c.a(taskResult.X, taskResult.Y[0]);
                    message.obj = null;
                    return;
                default:
                    return;
            }
        }
    };
    public final d<Params, Result> R =
            new d<Params, Result>((byte) 0) {
                @Override
                public final Result call() {
                    android.os.Process.setThreadPriority(T);
                    return o();
                }
            };

    public final FutureTask<Result> S =
            new c_2(this.R) {
                @Override
                protected final void done() {
                    Message message = new Message();
                    Object[] objArr = new Object[1];
                    try {
                        // get() does not block here because done() runs only after the task has
                        // completed.
                        Object obj = get();
                        objArr[0] = obj;
                        message.obj = new a(c.this, objArr);
                        message.what = 1;
                        x.sendMessage(message);
                    } catch (InterruptedException e) {
                        // no result to deliver
                    } catch (ExecutionException e2) {
                        // no result to deliver
                    }
                }

                @Override
                public int compareTo(Object another) {
                    return 0;
                }
            };
    /**
     * Volatile so a status written on the main thread is seen by other threads.
     */
    public volatile int Q = b.Z;

}
