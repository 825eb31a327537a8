/*
 * Shows one tab's grid of games. newInstance stores the tab index in the fragment arguments.
 * onCreateView reads it back, maps it to a game_type value and requests the game list with that
 * type. GameUtil parses the response into GameBean items. A non-empty list fills the grid through
 * a new adapter, while an empty, unparseable or failed response hides the grid and shows the empty
 * layout. Activity results that reach the fragment are passed on to the adapter once one exists.
 */
package com.renvodex.eastjourney.game.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.game.GameUtil;
import com.renvodex.eastjourney.game.adapter.SingleGameAdpater;
import com.renvodex.eastjourney.game.bean.GameBean;
import com.renvodex.eastjourney.music.listener.HttpResponseListener;
import com.renvodex.eastjourney.utils.ILog;

import java.util.List;

import okhttp3.Call;

public class TabFragment extends Fragment
{
    /**
     * Bundle key that newInstance writes the tab index under and onCreateView reads it from.
     */
    private static final String POSITION = "position";

    /**
     * Tab index taken from the arguments, or 0 when there are none.
     */
    private int mPosition;

    private List<GameBean> mGameList = null;

    private GridView mGameGv = null;

    private FrameLayout mEmptyLayout = null;

    /**
     * Stays null until the first non-empty list arrives, so onActivityResult must check it before
     * passing results on.
     */
    private SingleGameAdpater mAdapter = null;

    /**
     * The index goes into the arguments rather than a field, so Android can restore it when it
     * recreates the fragment.
     */
    public static TabFragment newInstance(int position)
    {
        TabFragment f = new TabFragment();
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Missing arguments or a missing key both fall back to tab 0, which getType maps to type
        // 3.
        mPosition = getArguments() != null ? getArguments().getInt(POSITION, 0) : 0;
        View view = inflater.inflate(R.layout.game_fragment_one_layout, null);
        mGameGv = (GridView)view.findViewById(R.id.more_single_game_gv);
        mEmptyLayout = (FrameLayout)view.findViewById(R.id.empty_layout);

        // The request is sent each time the view is created, so rebuilding the view loads the list
        // again.
        requestGameList(mPosition);
        return view;
    }

    private void requestGameList(int position)
    {
        ILog.i("dev", "TabFragment[requestGameList] type:" + getType(position));
        // Example: position 1 appends "&game_type=4" to the list URL. The listener then updates
        // views kept in fields of this fragment.
        GameUtil.getInstance().htttpRequest(Constants.url.GAME_LIST_URL + "&game_type=" + getType(position), new HttpResponseListener()
        {
            @Override
            public void onSuccess(String response, int id, String type)
            {
                ILog.i("dev", "TabFragment.requestGameList[onSuccess]:" + response);
                mGameList = GameUtil.getInstance().processGameData(response);
                // A null result and an empty list are handled the same way and show the empty
                // layout.
                if (mGameList == null || mGameList.isEmpty())
                {
                    mGameGv.setVisibility(View.GONE);
                    mEmptyLayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    mGameGv.setVisibility(View.VISIBLE);
                    mEmptyLayout.setVisibility(View.GONE);

                    // Each successful response builds a fresh adapter that replaces any earlier
                    // one.
                    mAdapter = new SingleGameAdpater(TabFragment.this.getContext(), mGameList);
                    mGameGv.setAdapter(mAdapter);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id, String type)
            {
                ILog.i("dev", "TabFragment.requestGameList[onError]:" + e.getMessage());
                mGameGv.setVisibility(View.GONE);
                mEmptyLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The grid's login for request 333 is started by the host activity, which hands the result on
     * to this page: the grid opens the hero list it asked for.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive before a list has loaded are not passed on.
        if (mAdapter != null)
        {
            mAdapter.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Maps the tab index to the server game type: 0 to 3, 1 to 4, 2 to 2 and 3 to 1. Any other
     * index, including a negative one, keeps the default 3.
     */
    private int getType(int position)
    {
        int type = 3;
        if (position == 0)
        {
            type = 3;
        }
        else if (position == 1)
        {
            type = 4;
        }
        else if (position == 2)
        {
            type = 2;
        }
        else if (position == 3)
        {
            type = 1;
        }
        return type;
    }
}
