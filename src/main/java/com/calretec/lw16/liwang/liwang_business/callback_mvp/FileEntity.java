package com.calretec.lw16.liwang.liwang_business.callback_mvp;

/**
 * Holds a remote path and a local path; exposes no methods.
 */
public class FileEntity {
    private String path;
    private String localPath;
}
