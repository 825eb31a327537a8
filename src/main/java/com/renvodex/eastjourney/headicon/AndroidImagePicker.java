/*
 * A single shared picker holds at most one open dialog and the caller's listener. Every pick first
 * closes any earlier picker. A single-mode tap, the done button and a saved camera photo all end
 * in complete, which closes the dialog before calling the listener, so one pick reports at most
 * once. Gallery rows are read on a background thread and posted back to the main thread, and a
 * result for a dialog that has been closed or replaced is dropped. The camera is started from a
 * headless CameraFragment, which reaches the picker again through getInstance.
 */
package com.renvodex.eastjourney.headicon;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.bean.headicon.ImageItem;
import com.renvodex.eastjourney.bean.headicon.ImageSet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks images of the device: a grid of the gallery's images (newest first), with a camera cell first
 * when asked. pickSingle hands back the one image tapped; pickMulti lets up to MAX_MULTI images be
 * checked and hands them back with "done". A photo taken with the camera is handed back at once.
 * The list comes from a {@link DataSource} (the media store), the cells are drawn by an {@link ImgLoader}.
 */
public class AndroidImagePicker {

    /** A topic reply takes at most three pictures. */
    private static final int MAX_MULTI = 3;
    /**
     * Tag for finding the camera fragment in the activity's fragment manager; takePhoto removes a
     * leftover one before adding a new one.
     */
    private static final String CAMERA_FRAGMENT = "AndroidImagePicker.camera";

    public interface OnImagePickCompleteListener {
        void onImagePickComplete(List<ImageItem> items);
    }

    /**
     * One picker for the whole process; CameraFragment holds no reference to it and gets back to
     * it through getInstance.
     */
    private static AndroidImagePicker instance;

    private final ImgLoader imgLoader = new GlideImgLoader();
    private Dialog dialog;
    private OnImagePickCompleteListener listener;

    /**
     * Synchronized, so concurrent first calls still create just one picker.
     */
    public static synchronized AndroidImagePicker getInstance() {
        if (instance == null) {
            instance = new AndroidImagePicker();
        }
        return instance;
    }

    public void pickSingle(Activity activity, boolean showCamera, OnImagePickCompleteListener listener) {
        pick(activity, showCamera, false, listener);
    }

    public void pickMulti(Activity activity, boolean showCamera, OnImagePickCompleteListener listener) {
        pick(activity, showCamera, true, listener);
    }

    /** Closes the picker and forgets its caller. */
    public void onDestroy() {
        // Safe to call repeatedly: with no open dialog it only clears the listener. It runs at the
        // start of each pick, from the cancel button and from complete.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        listener = null;
    }

    private void pick(final Activity activity, final boolean showCamera, final boolean multi, OnImagePickCompleteListener l) {
        // Closing the earlier picker clears its listener, so that caller can no longer be answered
        // by this pick.
        onDestroy();
        listener = l;
        final Dialog d = new Dialog(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.image_picker_layout);
        final TextView done = (TextView) d.findViewById(R.id.picker_done);
        final GridView grid = (GridView) d.findViewById(R.id.picker_grid);
        final Cells cells = new Cells(showCamera, multi);
        grid.setAdapter(cells);
        done.setVisibility(multi ? View.VISIBLE : View.GONE);
        // The label takes the checked count and the maximum, so it starts with 0 and 3. The button
        // stays disabled until something is checked.
        done.setText(activity.getString(R.string.picker_done, 0, MAX_MULTI));
        done.setEnabled(false);
        d.findViewById(R.id.picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDestroy();
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands out a copy of the checked list, in tap order.
                complete(new ArrayList<>(cells.checked));
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only position 0 is the camera cell, and only when showCamera is set.
                if (cells.isCamera(position)) {
                    takePhoto(activity);
                    return;
                }
                // With the camera cell shown, positions are shifted by one: position 5 maps to
                // images[4].
                ImageItem item = cells.getItem(position);
                if (!multi) {
                    List<ImageItem> one = new ArrayList<>();
                    one.add(item);
                    complete(one);
                    return;
                }
                // A tap on a checked image unchecks it, and a new image is added only while fewer
                // than MAX_MULTI are checked. With 3 already checked, a fourth tap shows the limit
                // toast and changes nothing, though the label is still refreshed.
                if (cells.checked.contains(item)) {
                    cells.checked.remove(item);
                } else if (cells.checked.size() < MAX_MULTI) {
                    cells.checked.add(item);
                } else {
                    Toast.makeText(activity, activity.getString(R.string.picker_limit, MAX_MULTI), Toast.LENGTH_SHORT).show();
                }
                done.setText(activity.getString(R.string.picker_done, cells.checked.size(), MAX_MULTI));
                done.setEnabled(!cells.checked.isEmpty());
                // Redraws the cells so their check marks match the checked list.
                cells.notifyDataSetChanged();
            }
        });
        // Set before loading starts, so the load callback's dialog == d test holds for this pick
        // and for no later one.
        dialog = d;
        d.show();
        // The background reader is given the application context, not the activity.
        DataSource dataSource = new MediaStoreSource(activity.getApplicationContext());
        dataSource.provideMediaItems(new OnImagesLoadedListener() {
            @Override
            public void onImagesLoaded(List<ImageSet> imageSetList) {
                // The identity test drops rows that arrive after a cancel, a completed pick or a
                // newer pick. An empty result leaves the grid with only the camera cell, if shown.
                // Only the first set is used.
                if (dialog == d && !imageSetList.isEmpty()) {
                    cells.images = imageSetList.get(0).imageItems;
                    cells.notifyDataSetChanged();
                }
            }
        });
    }

    private void complete(List<ImageItem> items) {
        // The listener is read before onDestroy nulls it. The dialog is therefore already gone
        // when the listener runs, and the listener may open a new picker.
        OnImagePickCompleteListener l = listener;
        onDestroy();
        if (l != null) {
            l.onImagePickComplete(items);
        }
    }

    private void takePhoto(Activity activity) {
        // This is the platform android.app fragment manager, matching CameraFragment's base class.
        FragmentManager fm = activity.getFragmentManager();
        Fragment old = fm.findFragmentByTag(CAMERA_FRAGMENT);
        if (old != null) {
            fm.beginTransaction().remove(old).commit();
        }
        CameraFragment camera = new CameraFragment();
        fm.beginTransaction().add(camera, CAMERA_FRAGMENT).commit();
        // Executing pending transactions attaches the fragment now, because a fragment not yet
        // attached to an activity cannot start one for a result.
        fm.executePendingTransactions();
        try {
            // Started from the fragment, so the photo comes back to
            // CameraFragment.onActivityResult rather than to the activity.
            camera.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CameraFragment.REQUEST_CAMERA);
        } catch (android.content.ActivityNotFoundException e) {
            // With no camera app the fragment stays added; the next takePhoto removes it by its
            // tag.
            Toast.makeText(activity, R.string.picker_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    /** Receives the camera's photo for the picker and saves it to a file of the app's cache. */
    public static class CameraFragment extends Fragment {
        /**
         * Any other request code reaching this fragment is ignored.
         */
        static final int REQUEST_CAMERA = 1431;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CAMERA) {
                return;
            }
            Activity activity = getActivity();
            // The fragment removes itself whatever the result. commitAllowingStateLoss avoids the
            // exception a plain commit would throw if the activity's state was already saved.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // Without an output uri, ACTION_IMAGE_CAPTURE returns a small bitmap in the "data"
            // extra. A cancel or missing extra gives null, and the picker then stays open without
            // reporting anything.
            Bitmap photo = resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null
                    ? (Bitmap) data.getExtras().get("data") : null;
            if (photo == null || activity == null) {
                return;
            }
            // The result of mkdirs is not checked; if the folder is missing, the FileOutputStream
            // below throws and is caught as an IOException.
            File dir = new File(FileUtil.getCacheFilePath("camera", activity));
            dir.mkdirs();
            // File names take the form IMG_<current millis>.jpg.
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The photo is written as JPEG at quality 90.
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                e.printStackTrace();
                // A failed write hands nothing back, and the picker stays open.
                return;
            }
            List<ImageItem> one = new ArrayList<>();
            // Dividing lastModified, which is in milliseconds, by 1000 gives seconds: 12345678 ms
            // becomes 12345.
            one.add(new ImageItem(file.getAbsolutePath(), file.getName(), file.lastModified() / 1000));
            // Goes through the shared picker. If it was cancelled meanwhile, the listener is null
            // and the photo is saved but not delivered.
            getInstance().complete(one);
        }
    }

    /** The grid: the camera cell first when shown, then the images. */
    private class Cells extends BaseAdapter {
        final boolean showCamera;
        final boolean multi;
        /**
         * Checked images, in tap order; only used when multi is set.
         */
        final List<ImageItem> checked = new ArrayList<>();
        /**
         * Starts empty, so the grid shows at most the camera cell until the media store rows
         * arrive and replace this list.
         */
        List<ImageItem> images = new ArrayList<>();

        Cells(boolean showCamera, boolean multi) {
            this.showCamera = showCamera;
            this.multi = multi;
        }

        boolean isCamera(int position) {
            return showCamera && position == 0;
        }

        @Override
        public int getCount() {
            // The camera cell adds one: 10 images with the camera cell give 11 cells.
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public ImageItem getItem(int position) {
            return images.get(showCamera ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cells are reused, and a reused one may have been the camera cell, so every
            // visibility below is set on each call.
            View cell = convertView != null ? convertView
                    : View.inflate(parent.getContext(), R.layout.image_picker_item, null);
            ImageView image = (ImageView) cell.findViewById(R.id.picker_item_image);
            TextView camera = (TextView) cell.findViewById(R.id.picker_item_camera);
            View check = cell.findViewById(R.id.picker_item_check);
            camera.setVisibility(isCamera(position) ? View.VISIBLE : View.GONE);
            image.setVisibility(isCamera(position) ? View.GONE : View.VISIBLE);
            check.setVisibility(multi && !isCamera(position) ? View.VISIBLE : View.GONE);
            if (!isCamera(position)) {
                ImageItem item = getItem(position);
                check.setSelected(checked.contains(item));
                // Asks for a square image a third of the grid's width.
                imgLoader.onPresentImage(image, item.path, parent.getWidth() / 3);
            }
            return cell;
        }
    }

    /** All images of the media store, newest first, as one set; read off the main thread. */
    private static class MediaStoreSource implements DataSource {
        private final Context context;

        MediaStoreSource(Context context) {
            this.context = context;
        }

        @Override
        public void provideMediaItems(final OnImagesLoadedListener callBack) {
            // Each call starts a new thread that queries the media store.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final List<ImageItem> items = new ArrayList<>();
                    String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};
                    // Sorting by DATE_ADDED descending puts the newest images first.
                    Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            // Column indices follow the columns array: 0 is the path, 1 the
                            // display name, 2 the date added.
                            String path = cursor.getString(0);
                            // Rows with a null path or a path that is no longer a file are
                            // skipped.
                            if (path != null && new File(path).isFile()) {
                                items.add(new ImageItem(path, cursor.getString(1), cursor.getLong(2)));
                            }
                        }
                        cursor.close();
                    }
                    // The callback runs on the main thread because it updates the adapter. It is
                    // also called when the query returned no cursor, with one set that holds no
                    // images.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            List<ImageSet> sets = new ArrayList<>();
                            sets.add(new ImageSet(items));
                            callBack.onImagesLoaded(sets);
                        }
                    });
                }
            }).start();
        }
    }

    private static class GlideImgLoader implements ImgLoader {
        @Override
        public void onPresentImage(ImageView view, String path, int ImgSize) {
            // The size is kept at least 1 px, since the grid's width is 0 before layout.
            Glide.with(view.getContext()).load(new File(path)).centerCrop()
                    .override(Math.max(ImgSize, 1), Math.max(ImgSize, 1)).into(view);
        }
    }
}
