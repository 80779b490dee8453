/*
 * Stand-in for a minified interface of the HUAWEI location SDK's file download package (Huawei's
 * own name for it is not public): decides whether an offered file is to be downloaded.
 */
package com.huawei.location.lite.common.util.filedownload;

public interface DownloadFileFilter {
    boolean shouldDownload(DownLoadFileBean downLoadFileBean);
}
