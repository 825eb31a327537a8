/*
 * Puts a book's cover on an ImageView by trying three sources in turn: a map in memory keyed by
 * local file path, the local file at that path, and a download from the server. The path comes
 * from the icon record with a matching book id when an icon list is given, otherwise from the book
 * record itself. After a download the file goes to the external storage root, and a record holding
 * its local path is saved through AddBookToDB. The decoded image is then shown and cached. Each
 * instance serves the one book passed in, and its cache map belongs to that instance alone.
 */
package com.renvodex.eastjourney.myreader.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ImageView;

import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.myreader.database.BookList;
import com.renvodex.eastjourney.utils.CompressPictureUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 加载图片
 *	
 */
public class ImageLoader {
    private BookList bookList;
    private String path;
    private Context mContext;
    /**
     * Records holding icon paths stored earlier, searched by book id.
     */
    private List<BookList> booklistIcons;
    // 内存缓存，key为图片的本地路径
    private HashMap<String, Bitmap> cacheMap = new HashMap<String, Bitmap>();

    public ImageLoader(Context context, BookList mBookList, List<BookList> mBooklistIcons) {
        this.mContext = context;
        this.bookList = mBookList;
        this.booklistIcons = mBooklistIcons;
    }

    public void loadImage(ImageView view) {
        // 如果数据库中有图片地址，则直接取地址，没有图片地址，就从服务端拉下来
        if (booklistIcons != null && booklistIcons.size() > 0) {
            // The loop does not stop at a match, so with repeated ids the last one wins. If no id
            // matches, path keeps the value it had, which is null on the first call.
            for (int i = 0; i < booklistIcons.size(); i++) {
                if (bookList.getBookId() == booklistIcons.get(i).getBookId()) {
                    path = booklistIcons.get(i).getBookIconPath();
                }
            }
        } else {
            path = bookList.getBookIconPath();
        }
        Bitmap bitmap;
        // 第一级缓存
        bitmap = fromFirstCache(path);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            // 第二级缓存
            bitmap = fromSecondCache(path);
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
                // The bitmap read from disk is kept in the map, so a later call on this instance
                // with the same path skips the file read.
                cacheMap.put(path, bitmap);
            } else {
                // 第三级缓存
                String url = Constants.url.BASE_URL_RESOURCE + bookList.getBookpath();
                fromThirdCache(url, view);
            }
        }
    }

    /**
     * 第三级缓存，从服务端下载到sdcard并存入数据库
     *
     * @param url
     * @param view
     */
    private void fromThirdCache(String url, final ImageView view) {
        // Saved in the external storage root as the book name up to its first dot plus ".jpg",
        // e.g. "abc.txt" becomes "abc.jpg". A name without a dot is used whole.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(Environment.getExternalStorageDirectory()
                .getAbsolutePath(),
                (bookList.getBookname().indexOf(".") < 0 ? bookList.getBookname()
                        : bookList.getBookname().substring(0,
                        bookList.getBookname().indexOf("."))) + ".jpg") {

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
            }

            @Override
            public void onResponse(File response, int id) {
                // The new record copies the name, path, level and id, clears the checked and
                // visible flags, and sets the encoding to empty. Its icon path points at the
                // downloaded file.
                BookList bookListTemp = new BookList();
                bookListTemp.setBookname(bookList.getBookname());
                bookListTemp.setBookpath(bookList.getBookpath());
                bookListTemp.setLevel(bookList.getLevel());
                bookListTemp.setChecked(false);
                bookListTemp.setVisible(false);
                bookListTemp.setEncoding("");
                bookListTemp.setBookId(bookList.getBookId());
                bookListTemp.setBookIconPath(response.getAbsolutePath());
                AddBookToDB.saveBooktoSqlite3(mContext, bookListTemp.getBookname(),
                        bookListTemp.getBookpath(), bookListTemp);
                // This runs before decoding, so the bitmaps shown and cached are read from the
                // file after this call.
                CompressPictureUtil.compressFile(response.getAbsolutePath());
                view.setImageBitmap(BitmapFactory.decodeFile(response
                        .getAbsolutePath()));
                // The key is the downloaded file's absolute path, and it serves later lookups only
                // when the path loadImage resolves is that same string.
                cacheMap.put(response.getAbsolutePath(),
                        BitmapFactory.decodeFile(response
                                .getAbsolutePath()));
            }
        });
    }

    /**
     * 第二级缓存，从本地文件中获取
     *
     * @param path
     * @return
     */
    private Bitmap fromSecondCache(String path) {
        // A null or empty path has nothing to read, so null is returned and loadImage moves on to
        // the download.
        if (path == null || "".equals(path)) {
            return null;
        }
        // BitmapFactory.decodeFile returns null for a missing or undecodable file, which also
        // leads loadImage to the download.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 第一级缓存，从缓存内存中获取
     *
     * @param path
     * @return
     */
    private Bitmap fromFirstCache(String path) {
        // The same null or empty check as the file level, so a map lookup is never made with such
        // a key.
        if (path == null || "".equals(path)) {
            return null;
        }
        return cacheMap.get(path);
    }

}
