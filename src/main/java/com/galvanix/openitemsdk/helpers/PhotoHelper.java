/*
 * Launches photo sources (the default camera, an OCR capture screen and gallery pickers), decides
 * which file each capture should land in, and reworks image data by decoding, scaling, stamping,
 * recompressing, Base64 coding and loading into views with Glide. Instance methods share one piece
 * of state, imageUri, which setImageUri, saveImage, getFromGallery and takePhoto set to the chosen
 * target file. Callers read it back through getImageUri and can pass it to compressImageFromFile,
 * which rewrites that same file and reports through CompressImageListener. The static helpers work
 * only on their arguments and need no PhotoHelper instance.
 */
package com.galvanix.openitemsdk.helpers;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.contentproviders.PhotoProvider;
import com.galvanix.openitemsdk.helpers.ocr.OCRCaptureActivity;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.workitemlist.WorkItemListItem;
import com.garbezo.openitemcore.lib.storage.StorageManager;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;

import io.reactivex.rxjava3.core.Completable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * PhotoHelper handles activities associated with photos. This will include compressing photos, creating directories, etc.
 *
 */
public class PhotoHelper {
    /**
     * Target file of the most recent capture, save or pick, always in the
     * PhotoProvider.getPhotoUri form; it stays null until one of the instance methods that choose
     * a file has run.
     */
    private Uri imageUri;
    public Uri getImageUri() {
        return imageUri;
    }

    /**
     * Falls back to parsing the given path only while no target has been set, so a stored imageUri
     * always wins; with no target and a null or empty path the result is null.
     */
    public Uri getImageUri(String path){
        if(imageUri == null && !StringHelper.isNullOrEmpty(path)) {
            return Uri.parse(path);
        }
        return imageUri;
    }

    private static final String TAG = "PhotoHelper";
    public static final int REQUEST_CODE_TAKE_PHOTO = 6442;
    public static final int PICK_PHOTO_GALLERY = 6443;
    public static final int HASH_GENERIC_IMAGE = 835592532;
    
    private final Activity activity;
    private final Fragment fragment;
    /**
     * Prefers the activity and uses the fragment's context only when there is no activity; it is
     * null when both are null, or when the fragment is not attached.
     */
    private Context getContext(){
        if(activity != null){
            return activity;
        } else if(fragment != null){
            return fragment.getContext();
        }
        return null;
    }

    /**
     * A null activity is a no-op; otherwise opens a chooser over the image picker with multiple
     * selection allowed, and the result arrives in the activity under pickRequestCode.
     */
    public static void requestMultipleImage(final Activity activity, final int pickRequestCode) {
        if(activity == null)
            return;

        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.startActivityForResult(Intent.createChooser(intent, "Select Pictures"), pickRequestCode);

    }


    /**
     * Same picker as requestMultipleImage, but launched from the dialog fragment so that the
     * result is delivered to that fragment instead of its host activity.
     */
    public static void requestMultipleImageFromFragment(final DialogFragment activity, final int pickRequestCode) {
        if(activity == null)
            return;

        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.startActivityForResult(Intent.createChooser(intent, "Select Pictures"), pickRequestCode);

    }

    /**
     * Resolves a content Uri to the DATA column of its first row; returns an empty string, never
     * null, when the context is null or finishing, the query gives no cursor or rows, or the
     * column value is null.
     */
    public static String getImagePath(Context context, Uri uri) {
        if(UIHelper.isFinishingOrNull(context)) return "";

        String result = "";
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = context.getContentResolver().query( uri, proj, null, null, null );
        if (cursor != null) {
            if ( cursor.moveToFirst() ) {
                int column_index = cursor.getColumnIndexOrThrow(proj[0]);
                result = cursor.getString( column_index );
            }
            cursor.close();
        }
        if(result == null) {
            result = "";
        }
        // Names from createImageFile begin with "JPEG_", so this logs only paths made that way.
        if(result.startsWith("JPEG_"))
            Log.i(TAG, "getImagePath: " + result);
        return result;
    }

    /**
     * Receives the rewritten file from compressImageFromFile once scaling and JPEG encoding
     * succeed; an exception it throws is caught and recorded by the caller, not propagated.
     */
    public interface CompressImageListener {
        void onCompressed(Uri uri, File imageFile) throws Exception;
    }
    
    /**
     * Either argument may be null, but takePhoto's default camera path, saveImage, getFromGallery
     * and compressImageFromFile read the activity field directly, so those need an activity even
     * when a fragment is given.
     */
    public PhotoHelper(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;

    }

    /**
     * Two-pass decode: the first pass fills only the image bounds without allocating pixels, the
     * sample size is then worked out from those bounds and the requested size, and the second pass
     * decodes at that reduced size.
     */
    public static Bitmap decodeSampledBitmapFromFile(File f, final int reqWidth, final int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getAbsolutePath(), options);

        // Calculate inSampleSize
        options.inSampleSize = BitmapUtils.calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(f.getAbsolutePath(), options);
    }
    
    /**
     * A null or empty name becomes a timestamp made of year, month and day, then hour, minute and
     * second joined by underscores, plus ".jpg"; the directory is the client name's photos folder
     * on external storage, created on first use.
     */
    public void setImageUri(String fileName){
        if(StringHelper.isNullOrEmpty(fileName)){
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.getDefault());
            fileName = formatter.format(new Date()) + ".jpg";
            
        }
        
        
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String path = Environment.getExternalStorageDirectory() + "/" + OpenItemData.getInstance().getClientName() + "/photos/";
        File file = new File(path);
        if(!file.exists()) {
            boolean result = file.mkdirs();
            Log.i(TAG, "setImageUri: " + result);
        }
        
        file = new File(path, fileName);
        
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoProvider.getPhotoUri(file));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoProvider.getShareablePhotoUri(file));
        }
        // Only the target Uri is kept from this method; the file itself is not created here.
        this.imageUri = PhotoProvider.getPhotoUri(file);
    }
    
    /**
     * Bytes that are null or cannot be decoded are ignored and imageUri keeps its old value;
     * otherwise the image is re-encoded as JPEG at quality 100 into a new timestamped file in the
     * photo storage directory.
     */
    public void saveImage(byte[] image){
        if(image != null) {
            Bitmap imageBitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
            if (imageBitmap != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                
                String path = StorageManager.getInstance().getPhotoStorageDirectory(activity);
                File temp = new File(path);
                if(!temp.exists()) {
                    boolean result = temp.mkdirs();
                    Log.i(TAG, "setImageUri: " + result);
                }
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.getDefault());
                String fileName = formatter.format(new Date()) + ".jpg";
                temp = new File(path, fileName);
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoProvider.getPhotoUri(temp));
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoProvider.getShareablePhotoUri(temp));
                }

                

                // imageUri is set before writing, so if the write fails it still points at a file
                // that may not exist.
                this.imageUri = PhotoProvider.getPhotoUri(temp);

                try {
                    FileOutputStream out = new FileOutputStream(temp);
                    imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();

                } catch (Exception e) {
                    Crashlytics.getInstance().recordException(e);
                }
            }
        }
        
    }
    
    /**
     * Does nothing without an activity; with one, the target Uri is stored and the picker is
     * launched, from the fragment when present so that onActivityResult reaches the fragment.
     */
    public void getFromGallery(String fileName, int requestCode) {
        if (activity != null) {
            try {
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK); //For pick from gallery
                photoPickerIntent.setType("image/*");
                photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"); //Retrieve photo gallery
                // A fixed folder on external storage, separate from the photo storage directory
                // that takePhoto and saveImage use.
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MyApp/Images/";
                File newdir = new File(path);
                if (!newdir.exists()) {
                    //If the directory does not exist, create it!
                    boolean result = newdir.mkdirs();
                    Log.i(TAG, "getFromGallery: Make directory" + result);
                }

                File file = new File(path, fileName);

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    photoPickerIntent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoProvider.getPhotoUri(file));
                } else {
                    photoPickerIntent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoProvider.getShareablePhotoUri(file));
                }
                this.imageUri = PhotoProvider.getPhotoUri(file);


                if (fragment != null) {
                    this.fragment.startActivityForResult(photoPickerIntent, requestCode);
                } else {
                    this.activity.startActivityForResult(photoPickerIntent, requestCode);
                }

            } catch (Exception exc) {
                Crashlytics.getInstance().recordException(TAG, "[takePhoto] Exception: " + exc.getMessage(), exc);
            }
        }
    }


    
    
    /**
     * Picks the camera from the current work item: its OCR camera type opens OCRCaptureActivity,
     * and anything else, including no current work item, uses the system capture intent that
     * writes to fileName in the photo storage directory.
     */
    public void takePhoto(String fileName, int requestCode) {


        if(OpenItemData.getInstance().currentWorkItem != null &&
                OpenItemData.getInstance().currentWorkItem.workItemListItem.cameraType() == WorkItemListItem.CameraType.OCR) {
            Log.d(TAG, "Use OCR Camera");

            try {
                Intent photoIntent;
                if(fragment != null) {
                    photoIntent = new Intent(fragment.getActivity(), OCRCaptureActivity.class);
                    // The OCR screen is told to autofocus, keep the flash off and echo the request
                    // code back as RequestType.
                    photoIntent.putExtra("AutoFocus", true);
                    photoIntent.putExtra("UseFlash", false);
                    photoIntent.putExtra("RequestType", requestCode);
                    fragment.startActivityForResult(photoIntent,requestCode);
                } else {
                    photoIntent = new Intent(this.activity, OCRCaptureActivity.class);
                    photoIntent.putExtra("AutoFocus", true);
                    photoIntent.putExtra("UseFlash", false);
                    photoIntent.putExtra("RequestType", requestCode);
                    this.activity.startActivityForResult(photoIntent, requestCode);
                }


            } catch (Exception exc) {
                Crashlytics.getInstance().recordException(TAG, "[takePhoto] Exception: " + exc.getMessage(), exc);
            }
        } else {
            Log.d(TAG, "Use Default Camera");
            try {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                String path = StorageManager.getInstance().getPhotoStorageDirectory(activity.getApplicationContext());
                File newdir = new File(path);
                if(!newdir.exists()) {
                    //If the directory does not exist, create it!
                    boolean result = newdir.mkdirs();
                    Log.i(TAG, "takePhoto: " + result);
                }

                // A previous file with the same name is deleted so the camera writes a fresh
                // image, not one stale from an earlier attempt.
                File file = new File(path, fileName);
                if (file.exists()) {
                    boolean result = file.delete();
                    Log.i(TAG, "takePhoto: " +result);
                }

                // Below API 23 the camera gets the plain photo Uri and from API 23 the shareable
                // one, while imageUri always keeps the plain form, which compressImageFromFile can
                // turn back into a file path.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoProvider.getPhotoUri(file));
                } else {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoProvider.getShareablePhotoUri(file));
                }
                this.imageUri = PhotoProvider.getPhotoUri(file);


                // Ask for the camera permission first if it has not been granted
                if (getContext() != null && ActivityCompat
                        .checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "[takePhoto]CAMERA permission required.");

                    if (fragment != null) {
                        fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, 4526);
                    } else {
                        activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 4526);
                    }
                } else {

                    // resolveActivity is null when no installed app handles image capture; the
                    // user then gets a warning snackbar on the activity's focused view.
                    if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
                        if (fragment != null) {
                            fragment.startActivityForResult(takePictureIntent, requestCode);
                        } else {
                            activity.startActivityForResult(takePictureIntent, requestCode);
                        }

                    } else {
                        SnackBarHelper.showWarningSnackBar(activity.getCurrentFocus(), "No app available to take a photo!");
                    }
                }

            } catch (Exception exc) {
                Crashlytics.getInstance().recordException(TAG, "[takePhoto] Exception: " + exc.getMessage(), exc);
            }
        }
    }


    
    
    /**
     * Decoded bitmaps are immutable, so the image is copied to a mutable ARGB_8888 bitmap before
     * drawing. The time is drawn in white bold 30-pixel text, starting 50 pixels from the left,
     * with its baseline 50 pixels above the bottom; a 1080-pixel-tall photo gets its baseline at y
     * = 1030. The result is JPEG at quality 100, and both bitmaps are recycled before returning.
     */
    public byte[] addTimestampToPhoto(byte[] photo) {
        // Create a bitmap from the photo
        Bitmap bitmap = BitmapFactory.decodeByteArray(photo, 0, photo.length);

        // Make the bitmap mutable so we can add a date to the image
        Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        Canvas canvas = new Canvas(mutableBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(30);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD)); // Apply a boldened type to the date box on the photo

        String currentDateAndTime = getCurrentTimestamp();
        canvas.drawText(currentDateAndTime, 50, mutableBitmap.getHeight() - 50, paint); // Placement on photo

        // Compress the image
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        mutableBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        byte[] compressedPhoto = outputStream.toByteArray();

        // Recycle bitmaps to free memory
        bitmap.recycle();
        mutableBitmap.recycle();

        return compressedPhoto;
    }




    // Method to get the current timestamp
    private String getCurrentTimestamp() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return dateFormat.format(new Date());
    }

    /**
     * Null or empty input gives null instead of an empty array.
     */
    public static byte[] base64Decode(String base64){
        if(StringHelper.isNullOrEmpty(base64))
            return null;
        
        return Base64.decode(base64, Base64.DEFAULT);
    }
    
    
    /**
     * The Base64 is decoded at call time, before subscription, so malformed input throws from
     * loadImage itself rather than through the Completable. After subscribing, the Completable
     * completes when Glide has the bitmap, errors when the load fails, and errors at once if the
     * context is null or finishing. Both listener methods return false so that Glide still handles
     * the result in its usual way on the view.
     */
    public static Completable loadImage(Context context, ImageView imageView, String imageData){
        byte[] imageBytes = Base64.decode(imageData, Base64.DEFAULT);
        return Completable.create(e -> {
            
            try {
                if(!UIHelper.isFinishingOrNull(context)) {
                    Glide.with(context).asBitmap().load(imageBytes)

                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException exc, Object o, Target<Bitmap> target, boolean b) {
                                    e.onError(exc);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                                    e.onComplete();
                                    return false;
                                }
                            })
                            .into(imageView);
                } else {
                    e.onError(new IllegalStateException("Can't Preform [loadImage] When Context is Null or Finishing"));
                }

            } catch (Exception exc) {
                e.onError(exc);
            }
        });

    }


    /**
     * Marks the current work item's data as changed before loading, so OpenItemData must hold a
     * current work item whenever the view is non-null.
     */
    public static void loadImageBase64(ImageView imageView, String imageData) {
        if(imageView == null)
            return;

        OpenItemData.getInstance().currentWorkItem.setDataChanged();

        byte[] imageBytes = Base64.decode(imageData, Base64.DEFAULT);

        loadImageBytes(imageView, imageBytes);
    }
    
    /**
     * Clearing the background and loading are guarded separately, so a failure in the first still
     * lets the image load; failures are recorded, not thrown.
     */
    public static void loadImageBytes(ImageView imageView, byte[] imageBytes){
        if(imageView == null)
            return;
        
        try {
            imageView.setBackground(null);
        } catch (Exception exc){
            Crashlytics.getInstance().recordException(TAG, "[loadImageBytes] Exception: " + exc.getMessage(), exc);
        }
        try {
            Glide.with(imageView.getContext()).asBitmap().load(imageBytes).into(imageView);
        } catch (Exception exc) {
            Crashlytics.getInstance().recordException(TAG, "[loadImageBytes] Exception: " + exc.getMessage(), exc);
        }
    }

    /**
     * Shared default size of 600 for both dimensions.
     */
    public static int getDefaultWidth() {
        return 600;
    }

    public static int getDefaultHeight() {
        return 600;
    }

    /**
     * Re-encodes the bytes as JPEG at the given quality. On any exception or OutOfMemoryError the
     * original array is returned unchanged, so callers cannot tell from the result whether
     * compression happened. For example, undecodable bytes make decodeByteArray return null, the
     * compress call then throws, and the input comes back untouched.
     */
    public static byte[] compressImage(final byte[] photo, int quality) {
        try {
            Bitmap bitmap = BitmapFactory.decodeByteArray(photo, 0, photo.length);
            byte[] imageCompressed;
            //compress the image

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            imageCompressed = out.toByteArray();
            try {
                out.flush();
                out.close();
            } catch (IOException e) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "[compressImage] IOException: " + e.getMessage());
            }

            bitmap.recycle();
            System.gc();

            return imageCompressed;
        } catch( OutOfMemoryError exc){
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[compressImage] OOM Exception: " + exc.getMessage());
        } catch(Exception exc){
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[compressImage]: Exception: " + exc.getMessage());
        }
        return photo;
    }
    
    /**
     * Treats the Uri's path as a local file and overwrites that same file with a version scaled to
     * fit within width by height and encoded as JPEG at the given quality. The work is
     * asynchronous: the callback runs later, from onResourceReady, and only if writing succeeds. A
     * null Uri does nothing; a missing file is only logged.
     */
    public void compressImageFromFile(final Uri imageUri, int width, int height, int quality, final CompressImageListener callback) {
        File imageFile = null;
        if(imageUri != null && !StringHelper.isNullOrEmpty(imageUri.getPath())) {
            imageFile = new File(imageUri.getPath());
        } 
        if(imageFile != null && imageFile.exists()) {
            try {
                // Disk and memory caching are skipped so Glide reads the file as it is now; a
                // cached decode could come from an earlier image stored at the same path.
                Glide.with(activity)
                        .asBitmap()
                        .load(imageFile)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .fitCenter()
                        .into(new CustomTarget<Bitmap>(width, height) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "[compressImageFromFile] Scaled image: " + imageUri.getPath());
                        File file = new File(imageUri.getPath());
                        try {
                            FileOutputStream outputStream = new FileOutputStream(file);
                            try {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                            } catch(IllegalStateException illegalStateException){
                                Crashlytics.getInstance().log(Log.ERROR, TAG, "[compressImageFromFile] IllegalStateException: " + illegalStateException.getMessage());
                            }
                            outputStream.flush();
                            outputStream.close();

                            bitmap.recycle();

                            Crashlytics.getInstance().log(Log.DEBUG, TAG, "[compressImageFromFile] Compressed image: " + imageUri.getPath());
                            callback.onCompressed(imageUri, file);

                        } catch (Exception exc) {
                            Crashlytics.getInstance().recordException(TAG, "[compressImageFromFile] Image Compression Exception: " + exc.getMessage(), exc);

                        }

                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            } catch(Exception  exc){
                Crashlytics.getInstance().recordException(TAG, "[compressImageFromFile] Image Scaling Exception: " + exc.getMessage(), exc);
            }
        } else if(imageUri != null){
            Crashlytics.getInstance().log(Log.ERROR, TAG, "[compressImageFromFile] File does not exist: " + imageUri.getPath());
        }
    }


    /**
     * The whole file is read into an array sized from file.length(), cast to int. When the first
     * read comes up short, the rest is read through a second buffer and copied to the offset still
     * unfilled: with size 10 and a first read of 6, the next read goes to offset 6 with 4 bytes
     * remaining. An IOException is recorded and rethrown, and the stream is closed in every case.
     */
    public static byte[] readFileToBytes(File file) throws IOException {
        int size = (int) file.length();
        byte[] bytes = new byte[size];
        byte[] tempBytes = new byte[size];
        FileInputStream inputStream = new FileInputStream(file);
        try {
            int read = inputStream.read(bytes, 0, size);
            if (read < size) {
                int remain = size - read;
                while (remain > 0) {
                    read = inputStream.read(tempBytes, 0, remain);
                    System.arraycopy(tempBytes, 0, bytes, size - remain, read);
                    remain -= read;
                }
            }
        } catch (IOException e) {
            Crashlytics.getInstance().recordException(e);
            throw e;
        } finally {
            try {
                inputStream.close();
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        }

        return bytes;

    }

    /**
     * Null gives an empty string; otherwise the bitmap is encoded as PNG, for which the quality
     * value has no effect, then to Base64 with the default flags.
     */
    public static String bitmapToBase64(Bitmap photo){
        if(photo == null)
            return "";
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 99, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }


    /**
     * Scales to fit inside width by height while keeping the aspect ratio, and returns the image
     * unchanged if either bound is zero or negative. An 800x400 image asked for 600x600 has ratio
     * 2.0, greater than the request's 1.0, so the height becomes 600 / 2.0 = 300, giving 600x300.
     * A 400x800 image gives 300x600.
     */
    public static Bitmap resize(Bitmap image, int width, int height) {
        if(image == null) {
            return null;
        }
        if (height > 0 && width > 0) {
            float originalRatio = (float) image.getWidth() / (float) image.getHeight();
            float requestRatio = ( float) width / (float) height;

            int newWidth = width;
            int newHeight = height;
            if (requestRatio > originalRatio) {
                newWidth = (int) ((float) height * originalRatio);
            } else {
                newHeight = (int) ((float) width / originalRatio);
            }
            image = Bitmap.createScaledBitmap(image, newWidth, newHeight, true);
        }
        return image;
    }
    
    /**
     * Writes to a fixed file name, so each call replaces the previous photo. mkdirs also returns
     * false when the folder already exists, so the log line appears then as well. A failed write
     * is only recorded, and the File is returned either way.
     */
    public static File savePhotoToGalleryForFacialVerification(Context context, Bitmap photo) {
        File newdir = new File(StorageManager.getInstance().getStorageDirectory(context, "facial"));
        if (!newdir.mkdirs()) {
            Log.i(TAG, "savePhotoToGalleryForFacialVerification: Failed to create directory");
        }
        File file = new File(newdir, "facial_verification.png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            photo.compress(Bitmap.CompressFormat.PNG, 99, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
        return file;
    }

    /**
     * Writes a JPEG at a fixed path under DCIM/Camera; createNewFile returns false when the file
     * already exists, and the file is overwritten anyway.
     */
    public static File savePhotoToGalleryForFacialVerification(Bitmap photo) {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                +  "/DCIM/Camera/facial_verification.jpg") ;

        try {

            boolean result = file.createNewFile();
            Log.i(TAG, "savePhotoToGalleryForFacialVerification: " + result);
            FileOutputStream out = new FileOutputStream(file);
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();

        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
        return file;
    }
    
    /**
     * Maps a distance to a percentage capped at 100, with no lower bound: 0.35 gives 50, 0.84
     * gives 120, which is clamped to 100, and a negative distance gives a negative value.
     */
    public static int getConfidenceLevelFromDistance(float distance){

        int confidenceLevel = (int) ((distance / 0.7f) * 100);

        if (confidenceLevel > 100) {
            confidenceLevel = 100;
        }
        return confidenceLevel;
        
    }
    
    /**
     * createTempFile puts a unique part between the "JPEG_" timestamp prefix and the ".jpg"
     * suffix, so files made in the same second still get distinct names.
     */
    public static File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    /**
     * A missing target is recorded and gives null so the caller can show a placeholder;
     * decodeStream itself returns null for data it cannot decode. An IOException while reading or
     * closing is wrapped in a RuntimeException.
     */
    public Bitmap assetToBitmap(String assetUrl, ContentResolver resolver){
        InputStream stream = null;

        try {
            Uri uri = Uri.parse(assetUrl);
            stream = resolver.openInputStream(uri);
        } catch(FileNotFoundException fnfe){
            Crashlytics.getInstance().recordException(fnfe);
            //If the bitmap file is deleted caller can use default/placeholder drawable
        }

        Bitmap bitmap;
        if(stream != null) {
            try {
                bitmap = BitmapFactory.decodeStream(stream);
                stream.close();

                return bitmap;
            } catch (IOException e) {
                Crashlytics.getInstance().recordException(e);
                throw new RuntimeException(e);
            }
        }

        return null;
    }

    /**
     * The name uses the current time in milliseconds, so calls in the same millisecond in the same
     * directory overwrite each other. The bitmap is saved as PNG, and the method returns the
     * absolute path, or null if writing fails.
     */
    public String bitmapToAsset(Bitmap bitmap, File directory){

        String name = "bitmap_file_"+ System.currentTimeMillis()+".png";
        File file = new File(directory, name);

        try {

            FileOutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100,  stream);
            stream.close();

        } catch (IOException e) {
            Crashlytics.getInstance().recordException(e);
            return null;
        }


        return file.getAbsolutePath();
    }


}
