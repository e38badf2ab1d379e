package com.my.my.moonknighthdwallpapers2022;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.UrlConnectionDownloader;

import java.io.IOException;

/** Lets Picasso fetch from 127.0.0.1 only: no test reaches the wallpapers' real hosts. */
class LoopbackPicasso {

    static void install(Context context) {
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(context)
                    .downloader(new UrlConnectionDownloader(context) {
                        @Override
                        public Response load(Uri uri, int networkPolicy) throws IOException {
                            if (!"127.0.0.1".equals(uri.getHost())) {
                                throw new IOException("no network in tests: " + uri);
                            }
                            return super.load(uri, networkPolicy);
                        }
                    }).build());
        } catch (IllegalStateException alreadyInstalled) {
            // One singleton serves every test of this class loader.
        }
    }
}
