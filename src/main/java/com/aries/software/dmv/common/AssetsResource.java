/*
 * Wraps an AssetManager so the app's bundled assets can be read as strings, bitmaps, streams and
 * folder listings, or copied onto the file system. There are two copy paths. copyFileToSDcard
 * streams an asset through copyFile. getFileFromAssetFile hands an opened asset to
 * inputstreamtofile. importDatabaseFromAsset uses copyFileToSDcard to seed a database file only
 * when none exists yet. Failures are printed and turned into null, a partial result or a skipped
 * copy instead of being thrown, so callers must check what they get back.
 */
package com.aries.software.dmv.common;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import lombok.SneakyThrows;

public final class AssetsResource {
    /**
     * Set once by the constructor; every asset read and copy in this class goes through it.
     */
    protected AssetManager assetManager;

    public AssetsResource(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    /**
     * Reads the stream line by line and appends "\n" after each line, so CRLF endings come back as
     * LF and any non-empty text ends in a newline. For example, "a\r\nb" becomes "a\nb\n". The
     * stream is closed in the finally block, even when reading fails partway through.
     */
    private String convertStreamToString(InputStream is, String encoding) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(is, encoding));
        } catch (IOException e) {
            e.printStackTrace();
        }
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Accepts null so that error paths can close whichever streams were actually opened.
     */
    private static void closeStream(Closeable stream) {
        try {
            if (stream != null) stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The result of mkdirs is ignored, so the absolute path is returned whether or not the folders
     * could be created.
     */
    public static String createDirectories(String pathString) {
        File rootDir = new File(pathString);
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        return rootDir.getAbsolutePath();
    }

    public static boolean isExistFile(String path) {
        File file = new File(path);
        return file.exists();
    }

    /**
     * Frees the pixel memory of the bitmap that the view shows, so the view must not draw it
     * again. The view's drawable must be a BitmapDrawable or null, otherwise the cast throws. A
     * bitmap that is already recycled is skipped.
     */
    public void cleanUpImageView(ImageView imageView) {
        if (imageView != null) {
            BitmapDrawable mBitmap = (BitmapDrawable) imageView.getDrawable();
            if (mBitmap != null && mBitmap.getBitmap() != null && !mBitmap.getBitmap().isRecycled()) {
                mBitmap.getBitmap().recycle();
            }
        }
    }

    @SneakyThrows
    public void copyFile(InputStream in, OutputStream out) {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            // Writes only the bytes actually read, so a short final chunk is not padded out to
            // 1024 bytes.
            out.write(buffer, 0, read);
        }
    }

    /**
     * An existing file at fullOutputFileName is overwritten. The IOException thrown by copyFile is
     * still caught below, and a copy that fails after the asset opened leaves no output file.
     */
    public void copyFileToSDcard(String assetName, String fullOutputFileName) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = assetManager.open(assetName);
            File outFile = new File(fullOutputFileName);
            out = new FileOutputStream(outFile);
            copyFile(in, out);
            in.close();
            // Flushes before closing so that buffered bytes reach the file before the descriptor
            // is released.
            out.flush();
            out.close();
        } catch (IOException ex) {
            ex.printStackTrace();
            closeStream(out);
            closeStream(in);
            if (in != null) new File(fullOutputFileName).delete();
        }
    }

    /**
     * The URL prefix under which Android serves the app's bundled assets. getAssetPath returns it
     * so that callers can build asset URLs.
     */
    private String assetBasePath = "file:///android_asset/";

    public String getAssetPath() {
        return assetBasePath;
    }

    public Bitmap getBitmapFromAssetImageFile(String fileName) {
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If opening failed, inputStream is still null here. The method returns null when the data
        // can't be decoded as an image.
        Bitmap image = BitmapFactory.decodeStream(inputStream);
        closeStream(inputStream);
        return image;
    }

    public Bitmap getBitmapFromAssetImageFile(String folderPath, String fileName) {
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open(folderPath + "/" + fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap image = BitmapFactory.decodeStream(inputStream);
        closeStream(inputStream);
        return image;
    }

    public void getFileFromAssetFile(String folderPath, String fileName, File theFileNameWant) {
        InputStream inputStream = null;
        try {
            inputStream = this.assetManager.open(folderPath + "/" + fileName);
        } catch (IOException e) {
            e.printStackTrace();
            // Returns before the target file is created, so a missing asset leaves no empty file
            // behind.
            return;
        }
        inputstreamtofile(inputStream, theFileNameWant);
    }

    public List<String> getFileList(String folderPath) {
        List<String> fileList = null;
        try {
            // Arrays.asList gives a fixed-size view of the array, so callers can't add or remove
            // entries. On an IOException the method returns null rather than an empty list.
            fileList = Arrays.asList(assetManager.list(folderPath));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileList;
    }

    // read as InputStream object
    public InputStream getInputStreamFromFile(String fileName) {
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open(fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inputStream;
    }

    /**
     * folderPath must not be null. Pass "" to read fileName from the asset root. Returns null when
     * the file can't be opened.
     */
    public String getStringFromAssetTextFile(String folderPath, String fileName, String encoding) {
        InputStream inputStream = null;
        try {
            // Skipping the separator for an empty folder stops the path from starting with "/".
            if (folderPath.isEmpty())
                inputStream = assetManager.open(fileName);
            else
                inputStream = assetManager.open(folderPath + "/" + fileName);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        String text = convertStreamToString(inputStream, encoding);
        return text;
    }

    /**
     * The database file name and the asset name are the same. The copy goes to the file that the
     * open helper opens, context.getDatabasePath(databaseName).
     */
    public void importDatabaseFromAsset(Context context, String databaseName) {
        // The parent of the database path is the app's database folder, and the trailing "/" lets
        // the file name be appended directly. createDirectories below makes that folder on first
        // run.
        String path = context.getDatabasePath(databaseName).getParent() + "/";

        String dbPath = path + databaseName;
        // The copy runs only when no file exists, so a database that already holds the app's data
        // is never replaced. A copy that fails after the asset opened deletes its output file, so
        // the next call tries again.
        if (!AssetsResource.isExistFile(dbPath)) {
            AssetsResource.createDirectories(path);
            // input file from assets folder
            // output file to the app's database folder
            this.copyFileToSDcard(databaseName, dbPath);
        }
    }

    /**
     * Copies in 8192-byte chunks and closes both streams, whether or not the copy succeeds.
     */
    public void inputstreamtofile(InputStream ins, File file) {
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int bytesRead = 0;
            byte[] buffer = new byte[8192];
            // Writes only bytesRead bytes from each chunk, so the final partial chunk is copied
            // exactly.
            while ((bytesRead = ins.read(buffer, 0, 8192)) != -1) {
                os.write(buffer, 0, bytesRead);
            }
            os.close();
            ins.close();
        } catch (Exception e) {
            e.printStackTrace();
            closeStream(os);
            closeStream(ins);
        }
    }

}
