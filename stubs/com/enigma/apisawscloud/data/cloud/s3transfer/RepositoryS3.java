/*
 * Stand-in for the com.enigma.apisawscloud cloud library, which no registry serves: the S3 file
 * store is a folder under the app's files dir.
 */
package com.enigma.apisawscloud.data.cloud.s3transfer;

import android.content.Context;

import java.io.File;

public class RepositoryS3 {

    private static RepositoryS3 ourInstance;

    public static synchronized RepositoryS3 getInstance() {
        if (ourInstance == null) {
            ourInstance = new RepositoryS3();
        }
        return ourInstance;
    }

    public void Init(Context context) {
        new File(context.getFilesDir(), "s3").mkdirs();
    }
}
