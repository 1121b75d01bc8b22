// Stand-in for Luban 1.1.x (top.zibin.luban), which no registry serves: compresses each image
// (file or content Uri) to a JPEG file in the cache dir, scaled down by powers of two until its
// longer side is at most 1280 px, and returns the files in the order given.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private static final int MAX_SIDE = 1280;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private List<Uri> uris;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder load(List<Uri> uris) {
            this.uris = uris;
            return this;
        }

        public List<File> get() throws IOException {
            List<File> files = new ArrayList<>();
            for (Uri uri : uris) {
                files.add(compress(uri));
            }
            return files;
        }

        private File compress(Uri uri) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(uri, options);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = decode(uri, options);
            if (bitmap == null) {
                throw new IOException("not an image: " + uri);
            }
            File file = new File(context.getCacheDir(), "luban_" + System.nanoTime() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            } finally {
                bitmap.recycle();
            }
            return file;
        }

        private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }
    }
}
