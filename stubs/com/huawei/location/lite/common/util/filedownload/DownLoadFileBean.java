/*
 * Stand-in for com.huawei.location.lite.common.util.filedownload.DownLoadFileBean of the HUAWEI
 * location SDK: a file offered for download and its access info (version).
 */
package com.huawei.location.lite.common.util.filedownload;

public class DownLoadFileBean {
    private final FileAccessInfo fileAccessInfo;

    public DownLoadFileBean(String version) {
        this.fileAccessInfo = new FileAccessInfo(version);
    }

    public FileAccessInfo getFileAccessInfo() {
        return fileAccessInfo;
    }

    public static class FileAccessInfo {
        private final String version;

        FileAccessInfo(String version) {
            this.version = version;
        }

        public String getVersion() {
            return version;
        }
    }
}
