/*
 * Wraps the system DownloadManager. download builds a request for a URL, targets the public
 * Downloads directory and enqueues it. Once registered, an inner receiver logs the local URI
 * whenever a download-complete broadcast arrives. The file name comes from setFileName if it was
 * called before download, otherwise from the URL. unRegisterDownloadReceiver removes the receiver
 * that registerDownloadReceiver added to the same context.
 */
package com.telrotro.andbase.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

public class DownLoadFileUtil {

    public Context context;
    public DownloadManager mDownloadManager;
    public DownloadCompleteReceiver receiver;
    public String mFileName;

    public DownLoadFileUtil(Context context){
        this.context=context;
        receiver = new DownloadCompleteReceiver();
        mDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * 获取默认的DownloadRequest;
     * @param url 下载的路径
     */
    private DownloadManager.Request getDefaultRequest(String url){
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);//允许手机网络和wifi
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);//下载中和下载完成后都显示通知
        request.setVisibleInDownloadsUi(true);

        // The dot split returns null only when it yields no parts; its last element serves as the
        // extension in the timestamp name.
        String[] split = url.split("\\.");
        if (split.length==0) {
            MLogger.e("下载的url路径不正确-->"+url);
            return null;
        }

        String title;
        if (!TextUtils.isEmpty(mFileName))//先获取自定义的文件名
            title=mFileName;

        else{
            /**
             *  再获取url的最后截取的部分作文件名
             */
            String[] pathParts = url.split("/");
            if (pathParts.length > 0)
                title = pathParts[pathParts.length - 1];

            else
                /**
                 * 最后获取当前时间作文件名
                 */
                title = System.currentTimeMillis() + "." + split[split.length - 1];
        }

        request.setTitle(title);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title);//设置存放位置
        return request;
    }

    /**
     * 开始下载
     */
    public void download(String url){
        // A null request from a malformed URL is skipped, so nothing is enqueued and the caller
        // gets no error.
        DownloadManager.Request request = getDefaultRequest(url);
        if(request!=null)
            mDownloadManager.enqueue(request);
    }

    /**
     * 注册下载完成后的监听器
     */
    public void registerDownloadReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        context.registerReceiver(receiver, filter);
    }

    /**
     * 取消注册下载完成后的监听器
     */
    public void unRegisterDownloadReceiver(){
        if(context!=null&&receiver!=null)
            context.unregisterReceiver(receiver);
    }

    /**
     * 设置文件名称
     */
    public void setFileName(String fileName){
        mFileName=fileName;
    }

    private class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)){

                // The ID is read from the broadcast and not compared with any ID returned by
                // enqueue. getUriForDownloadedFile returns null when no downloaded file is found
                // for it.
                long myDwonloadID= intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                Uri uri = mDownloadManager.getUriForDownloadedFile(myDwonloadID);
                if(uri!=null)
                    MLogger.i("------->"+uri.toString());

                else
                    MLogger.i("------->找不到下载后的文件,可能文件不存在");
            }
        }
    }
}
