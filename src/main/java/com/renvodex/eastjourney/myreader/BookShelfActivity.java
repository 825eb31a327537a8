/*
 * Shows the user's bookshelf as a grid loaded from a server, and lets the user open an item or
 * delete checked ones. On create, setData either sends the user to LoginActivity, whose result
 * comes back through onActivityResult, or fetches the shelf with the cached token. Each JSON row
 * becomes a BookList in bookLists plus a read-id to shelf-id entry in ids. In edit mode every item
 * is marked visible, so taps toggle its checked flag. Delete asks for confirmation, then
 * deleteSelectedItem copies the checked items into bookListTemps and sends their shelf ids in one
 * DELETE request; on success each copied item is removed from the local LitePal table and from the
 * grid.
 */
package com.renvodex.eastjourney.myreader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.activity.ireader.OnlineMagazineActivity;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.dialog.IReaderCenterDialog;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.myreader.adapter.ShelfAdapter;
import com.renvodex.eastjourney.myreader.database.BookList;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ReLoginUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class BookShelfActivity extends BaseActivity {

    @BindView(R.id.ll_back_guide)
    LinearLayout llBackGuide;
    @BindView(R.id.tv_complete_titlebar1)
    TextView tvCompleteTitlebar1;
    @BindView(R.id.tv_edit_titlebar1)
    TextView tvEditTitlebar1;
    @BindView(R.id.gv_bookShelf)
    GridView gvBookShelf;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;

    @BindView(R.id.tv_delete_titlebar1)
    TextView tvDeleteTitlebar1;
    @BindView(R.id.empty_txt)
    TextView emptyText;

    /**
     * Created only in initData, which runs only after a load that produced at least one row, so
     * code that checks bookLists is non-empty can call notifyDataSetChanged on it.
     */
    private ShelfAdapter shelfAdapter;
    // read id -> shelf id
    private HashMap<Integer, Integer> ids;
    /**
     * Extra key read from the login result in onActivityResult; a true value reloads the shelf.
     */
    private String ISLOGIN = "islogin";
    private boolean isAlreadyLogin;
    private static String BOOK_INFO = "book_info";
    private static String MAGAZINE_INFO = "magazine_info";
    /**
     * Request code passed when setData launches LoginActivity; onActivityResult does not compare
     * it.
     */
    private static int GETLIST_REQUESTCODE = 1008;
    private ReLoginUtils reLoginUtils;
    private String bookListUrl;
    private String deleteUrl;
    /**
     * The same list instance is handed to ShelfAdapter, so removing from it and then calling
     * notifyDataSetChanged updates the grid directly.
     */
    private List<BookList> bookLists;
    /**
     * Checked items captured when deletion is confirmed; they must stay unchanged until the DELETE
     * response arrives, because removeItem looks items up in it by index.
     */
    private List<BookList> bookListTemps;
    /**
     * Book ids of checked items, filled in the same loop as bookListTemps so both lists share
     * indexes.
     */
    private ArrayList<Integer> readIds;
    /**
     * Shelf ids that make up the id_list parameter of the delete request, in the same order as
     * bookListTemps.
     */
    private ArrayList<Integer> shelfIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_shelf);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        reLoginUtils = new ReLoginUtils(this);
        ids = new HashMap<>();
        readIds = new ArrayList<>();
        shelfIds = new ArrayList<>();
        bookListTemps = new ArrayList<>();
        bookLists = new ArrayList<>();
        setData();
    }

    /**
     * Chooses between login and loading; after a successful login, onActivityResult calls this
     * method again.
     */
    private void setData() {
        boolean needReLogin = reLoginUtils.isNeedReLogin("");
        if (needReLogin) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, GETLIST_REQUESTCODE);
        } else {
            showLoadingDialog();
            // The token is appended straight to the end of the shelf endpoint constant.
            bookListUrl = Constants.url.GETBOOKSHELF_URL + CacheDataUtils.getToken(this);
            getBookListFromService(bookListUrl);
        }
    }

    /**
     * Fetches the shelf asynchronously; every failure path (network error, null body, bad JSON,
     * missing data array) hides the grid and shows the empty-state text.
     */
    private void getBookListFromService(String url) {
        try {
            showLoadingDialog();
        } catch (Exception e) {
        }
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                gvBookShelf.setVisibility(View.GONE);
                emptyLl.setVisibility(View.VISIBLE);
                emptyText.setText(getString(R.string.no_book_record));
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (null == jsonObject) {
                            gvBookShelf.setVisibility(View.GONE);
                            emptyLl.setVisibility(View.VISIBLE);
                            emptyText.setText(getString(R.string.no_book_record));
                        } else {
                            // Only state 0 is treated as success; any other state dismisses the
                            // loading dialog and leaves the views as they were.
                            int state = jsonObject.optInt("state");
                            if (state == 0) {

                                JSONArray data = jsonObject.optJSONArray("data");
                                if (null == data) {
                                    gvBookShelf.setVisibility(View.GONE);
                                    emptyLl.setVisibility(View.VISIBLE);
                                    emptyText.setText(getString(R.string.no_book_record));
                                } else {
                                    int length = data.length();
                                    for (int i = 0; i < length; i++) {
                                        // A non-object element throws here and is handled by the
                                        // catch below, which shows the empty state.
                                        JSONObject datas = (JSONObject) data.get(i);

                                        int shelfId = datas.optInt("id");
                                        int read_id = datas.optInt("read_id");
                                        int is_public = datas.optInt("is_public");
                                        int type = datas.optInt("type");
                                        String img_public = datas.optString("img_public");
                                        String list_image_url = datas.optString("list_image_url");
                                        String visit_url = datas.optString("visit_url");
                                        int integral = datas.optInt("integral");
                                        String name;
                                        // Type 1 items get ".pdf" added to their display name, so
                                        // a row named "Atlas" is shown as "Atlas.pdf".
                                        if (1 == type) {
                                            name = datas.optString("name") + ".pdf";
                                        } else {
                                            name = datas.optString("name");
                                        }
                                        int level = datas.optInt("level");
                                        BookList bookList = new BookList();
                                        bookList.setShelfId(shelfId);
                                        bookList.setBookId(read_id);
                                        bookList.setBookname(name);
                                        bookList.setType(type);
                                        bookList.setList_image_url(list_image_url);
                                        bookList.setVisit_url(visit_url);
                                        bookList.setLevel(level);
                                        // Every loaded item starts unchecked and not visible, so
                                        // the grid opens in browse mode rather than edit mode.
                                        bookList.setChecked(false);
                                        bookList.setVisible(false);
                                        // img_public is stored as bookpath; removeItem later
                                        // deletes local rows that match this value.
                                        bookList.setBookpath(img_public);
                                        bookList.setIntegral(integral + "");
                                        bookList.setIs_public(is_public);
                                        bookLists.add(bookList);
                                        // If two rows share a read_id, the later row's shelf id
                                        // replaces the earlier one. For example, rows (id 5,
                                        // read_id 9) and (id 7, read_id 9) leave ids as {9 -> 7}.
                                        ids.put(read_id, shelfId);
                                    }
                                    // With no rows, the edit, complete and delete controls are
                                    // hidden so an empty shelf cannot enter edit mode.
                                    if (bookLists != null && bookLists.size() == 0) {
                                        emptyLl.setVisibility(View.VISIBLE);
                                        tvCompleteTitlebar1.setVisibility(View.GONE);
                                        tvDeleteTitlebar1.setVisibility(View.GONE);
                                        tvEditTitlebar1.setVisibility(View.GONE);
                                        emptyText.setText(getString(R.string.no_book_record));
                                    } else {
                                        emptyLl.setVisibility(View.GONE);
                                        initData();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        gvBookShelf.setVisibility(View.GONE);
                        emptyLl.setVisibility(View.VISIBLE);
                        emptyText.setText(getString(R.string.no_book_record));
                    }
                } else {
                    gvBookShelf.setVisibility(View.GONE);
                    emptyLl.setVisibility(View.VISIBLE);
                    emptyText.setText(getString(R.string.no_book_record));
                    Toast.makeText(BookShelfActivity.this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Binds the grid to bookLists; what a tap does depends on the item's visible flag, which edit
     * mode turns on.
     */
    private void initData() {
        shelfAdapter = new ShelfAdapter(BookShelfActivity.this, bookLists);
        gvBookShelf.setAdapter(shelfAdapter);
        gvBookShelf.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BookList bookList = bookLists.get(position);
                boolean visible = bookList.isVisible();
                if (visible) {
                    boolean checked = bookList.isChecked();
                    // In edit mode a tap only flips the checked flag and redraws; nothing is
                    // opened.
                    bookList.setChecked(checked ? false : true);
                    shelfAdapter.notifyDataSetChanged();
                } else {
                    // Only items whose is_public equals 1 can be opened; any other value shows the
                    // sold-out message.
                    if (bookList.getIs_public() != 1) {
                        Toast.makeText(BookShelfActivity.this, getString(R.string.book_had_sold_out), Toast.LENGTH_SHORT).show();
                    } else {
                        Intent onlineMagIntent = new Intent(BookShelfActivity.this, OnlineMagazineActivity.class);
                        onlineMagIntent.putExtra("online_magazine_url", bookList.getVisit_url());
                        // The reader screen receives the visit URL and the book id under these two
                        // extra keys.
                        onlineMagIntent.putExtra("online_magazine_id", bookList.getBookId());
                        BookShelfActivity.this.startActivity(onlineMagIntent);
                    }
                }
            }
        });
    }

    /**
     * Handles the back, edit, complete and delete controls of the title bar.
     */
    @OnClick({R.id.ll_back_guide, R.id.tv_edit_titlebar1, R.id.tv_complete_titlebar1, R.id.tv_delete_titlebar1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_guide:
                // Going back returns RESULT_OK with "from" set to "bookshelf" to the calling
                // screen.
                Intent intent = new Intent();
                intent.putExtra("from", "bookshelf");
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_edit_titlebar1:
                // Entering edit mode hides back and edit, shows complete and delete, and marks
                // every item visible.
                llBackGuide.setVisibility(View.GONE);
                tvCompleteTitlebar1.setVisibility(View.VISIBLE);
                tvDeleteTitlebar1.setVisibility(View.VISIBLE);
                tvEditTitlebar1.setVisibility(View.GONE);
                showCloseItem();
                break;
            case R.id.tv_complete_titlebar1:
                llBackGuide.setVisibility(View.VISIBLE);
                // Leaving edit mode uses INVISIBLE for complete and delete, keeping their layout
                // space, whereas the empty state uses GONE.
                tvCompleteTitlebar1.setVisibility(View.INVISIBLE);
                tvDeleteTitlebar1.setVisibility(View.INVISIBLE);
                tvEditTitlebar1.setVisibility(View.VISIBLE);
                hideCloseItem();
                break;
            case R.id.tv_delete_titlebar1:
                // Deletion needs a non-empty shelf, a valid login and at least one checked item;
                // otherwise nothing happens or the login screen opens.
                if (bookLists != null && bookLists.size() != 0) {
                    boolean needReLogin = reLoginUtils.isNeedReLogin("");
                    if (needReLogin) {
                        Intent intentLogin = new Intent(BookShelfActivity.this, LoginActivity.class);
                        startActivity(intentLogin);
                    } else {
                        if (bookLists != null && bookLists.size() != 0) {
                            int size = bookLists.size();
                            // This loop stops at the first checked item; deleteSelectedItem clears
                            // readIds and rebuilds it with every checked item.
                            readIds.clear();
                            boolean flag = false;
                            // only checks whether at least one item is selected
                            for (int i = 0; i < size; i++) {
                                BookList bookList = bookLists.get(i);
                                if (bookList.isChecked()) {
                                    readIds.add(bookList.getBookId());
                                    flag = true;
                                    break;
                                }
                            }
                            if (flag) {
                                String title1 = "";
                                String title2 = getString(R.string.sure_delete);
                                // The dialog has a cancel button and a confirm button; only
                                // confirm starts the deletion.
                                IReaderCenterDialog dialog = new IReaderCenterDialog(this, R.layout.dialog_ireader_center_layout, new int[]{R.id.dialog_cancel_ireader, R.id.dialog_sure_ireader},
                                        title1, title2, "", getString(R.string.confirm));
                                dialog.setOnSuccessOrFailListener(new IReaderCenterDialog.SuccessOrFailListener() {
                                    @Override
                                    public void onSuccessOrFailListener(IReaderCenterDialog dialog, View v) {
                                        switch (v.getId()) {
                                            case R.id.dialog_cancel_ireader:
                                                dialog.dismiss();
                                                break;
                                            case R.id.dialog_sure_ireader:
                                                // deleteSelectedItem only builds and sends the
                                                // request; the grid changes later, when the server
                                                // replies.
                                                deleteSelectedItem();
                                                dialog.dismiss();
                                                break;
                                        }
                                    }
                                });
                                dialog.show();
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Clears both visible and checked on every item, so leaving edit mode also drops the current
     * selection.
     */
    private void hideCloseItem() {
        if (bookLists != null && bookLists.size() > 0) {
            int size = bookLists.size();
            for (int i = 0; i < size; i++) {
                BookList temp = bookLists.get(i);
                temp.setVisible(false);
                temp.setChecked(false);
            }
            shelfAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Collects checked items in grid order and sends one DELETE request covering all of them.
     */
    private void deleteSelectedItem() {
        if (bookLists != null && bookLists.size() != 0) {
            int size = bookLists.size();
            // Both lists are cleared first, so items selected in an earlier deletion are not sent
            // again.
            readIds.clear();
            bookListTemps.clear();
            for (int i = 0; i < size; i++) {
                BookList bookList = bookLists.get(i);
                if (bookList.isChecked()) {
                    readIds.add(bookList.getBookId());
                    bookListTemps.add(bookList);
                }
            }

            shelfIds.clear();
            // ids is filled whenever rows are loaded, so in practice a request is sent only when
            // at least one item is checked.
            if (ids != null && ids.size() > 0 && readIds.size() > 0) {
                int length = readIds.size();
                for (int i = 0; i < length; i++) {
                    int readId = readIds.get(i);
                    // The shelf id comes from the item at the same index, because readIds and
                    // bookListTemps are filled together; checked items with shelf ids 5 and 7 give
                    // shelfIds [5, 7].
                    int shelfId = bookListTemps.get(i).getShelfId();
                    shelfIds.add(shelfId);
                }
                // The query is the delete endpoint constant, the token, then "&id_list=".
                deleteUrl = Constants.url.DELETEBOOKSHELF_URL + CacheDataUtils.getToken(this) + "&id_list=";
                for (int i = 0; i < shelfIds.size(); i++) {
                    // Ids are joined with commas and no trailing comma; [5, 7] becomes "5,7" and a
                    // single id 5 becomes "5".
                    deleteUrl += String.valueOf(shelfIds.get(i));
                    if (i != shelfIds.size() - 1) {
                        deleteUrl += ",";
                    }
                }
                deleteBookFromService(deleteUrl);
            }
        }
    }

    /**
     * Sets visible only and leaves checked untouched, so the grid switches to selection mode
     * without changing which items are checked.
     */
    private void showCloseItem() {
        if (bookLists != null && bookLists.size() > 0) {
            int size = bookLists.size();
            for (int i = 0; i < size; i++) {
                BookList temp = bookLists.get(i);
                temp.setVisible(true);
            }
            shelfAdapter.notifyDataSetChanged();
        }
    }

    private void removeItem(int deletePosition) {
        // Removes local LitePal rows whose bookpath equals this item's img_public value.
        DataSupport.deleteAll(BookList.class, "bookpath = ?", bookListTemps.get(deletePosition).getBookpath());
        // List.remove(Object) removes the first element equal to this item, so bookListTemps keeps
        // its size and its indexes remain valid during the caller's loop.
        bookLists.remove(bookListTemps.get(deletePosition));
        shelfAdapter.notifyDataSetChanged();
    }

    private void deleteBookFromService(String url) {
        showLoadingDialog();
        // Sent as an HTTP DELETE; the shelf ids travel in the query string, not in a body.
        OkHttpUtils.delete().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                Toast.makeText(BookShelfActivity.this, getString(R.string.delete_fail), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // A non-null response counts as a successful delete unless its JSON body carries
                // a non-zero state.
                boolean rejected = false;
                if (response != null) {
                    try {
                        rejected = new JSONObject(response).optInt("state") != 0;
                    } catch (Exception e) {
                    }
                }
                if (response != null && !rejected) {
                    // Removes every captured item locally, one at a time, each followed by a grid
                    // refresh.
                    if (bookListTemps != null && bookListTemps.size() > 0) {
                        for (int i = 0; i < bookListTemps.size(); i++) {
                            removeItem(i);
                        }
                    }
                    dismissLoadingDialog();
                    Toast.makeText(BookShelfActivity.this, getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
                    // If the deletion emptied the shelf, the back control returns and the edit
                    // controls are hidden, because there is nothing left to edit.
                    if (bookLists != null && bookLists.size() == 0) {
                        emptyLl.setVisibility(View.VISIBLE);
                        llBackGuide.setVisibility(View.VISIBLE);
                        tvCompleteTitlebar1.setVisibility(View.GONE);
                        tvDeleteTitlebar1.setVisibility(View.GONE);
                        tvEditTitlebar1.setVisibility(View.GONE);
                        emptyText.setText(getString(R.string.no_book_record));
                    } else {
                        emptyLl.setVisibility(View.GONE);
                    }
                } else {
                    dismissLoadingDialog();
                    Toast.makeText(BookShelfActivity.this, getString(R.string.delete_fail), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            isAlreadyLogin = data.getBooleanExtra(ISLOGIN, false);
            if (isAlreadyLogin) {
                setData();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @OnClick(R.id.ll_back_guide)
    public void onClick() {
        finish();
    }
}
