package com.renvodex.eastjourney.myreader;

import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.myreader.utils.Util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The chapter reader. It shows the text file at the "bookpath" extra, decoded with the "encoding"
 * extra, one screenful at a time, under the "bookname" extra as its title. Previous and next turn
 * the pages.
 */
public class ReadActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvGuide;
    private TextView tvContentRead;
    private TextView tvPageRead;
    private String text;
    // Offsets in text where each page starts.
    private ArrayList<Integer> pageStarts = new ArrayList<>();
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read);
        tvGuide = (TextView) findViewById(R.id.tv_guide);
        tvContentRead = (TextView) findViewById(R.id.tv_content_read);
        tvPageRead = (TextView) findViewById(R.id.tv_page_read);
        findViewById(R.id.ll_back_guide).setOnClickListener(this);
        findViewById(R.id.tv_prev_read).setOnClickListener(this);
        findViewById(R.id.tv_next_read).setOnClickListener(this);

        tvGuide.setText(getIntent().getStringExtra("bookname"));
        String encoding = getIntent().getStringExtra("encoding");
        try {
            text = readText(new File(getIntent().getStringExtra("bookpath")), TextUtils.isEmpty(encoding) ? "UTF-8" : encoding);
        } catch (IOException e) {
            Toast.makeText(this, getString(R.string.load_book_fail), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        pageStarts.add(0);
        showPage(0);
        // The pages can be cut only once the text view has its size.
        tvContentRead.post(new Runnable() {
            @Override
            public void run() {
                paginate();
                showPage(0);
            }
        });
    }

    private static String readText(File file, String encoding) throws IOException {
        String text = new String(Util.readAll(file), encoding);
        // A byte-order mark is not part of the text.
        return text.startsWith("\uFEFF") ? text.substring(1) : text;
    }

    /**
     * Lays the whole text out at the text view's width and starts a new page every time the lines
     * fill its height.
     */
    private void paginate() {
        int width = tvContentRead.getWidth() - tvContentRead.getPaddingLeft() - tvContentRead.getPaddingRight();
        int height = tvContentRead.getHeight() - tvContentRead.getPaddingTop() - tvContentRead.getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        StaticLayout layout = new StaticLayout(text, tvContentRead.getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                tvContentRead.getLineSpacingMultiplier(), tvContentRead.getLineSpacingExtra(), false);
        pageStarts.clear();
        int line = 0;
        while (line < layout.getLineCount()) {
            pageStarts.add(layout.getLineStart(line));
            int pageBottom = layout.getLineTop(line) + height;
            int next = line + 1;
            while (next < layout.getLineCount() && layout.getLineBottom(next) <= pageBottom) {
                next++;
            }
            line = next;
        }
        if (pageStarts.isEmpty()) {
            pageStarts.add(0);
        }
    }

    private void showPage(int page) {
        this.page = page;
        int start = pageStarts.get(page);
        int end = page + 1 < pageStarts.size() ? pageStarts.get(page + 1) : text.length();
        tvContentRead.setText(text.substring(start, end));
        tvPageRead.setText(getString(R.string.read_page, page + 1, pageStarts.size()));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_guide:
                finish();
                break;
            case R.id.tv_prev_read:
                if (page > 0) {
                    showPage(page - 1);
                }
                break;
            case R.id.tv_next_read:
                if (page + 1 < pageStarts.size()) {
                    showPage(page + 1);
                }
                break;
        }
    }
}
