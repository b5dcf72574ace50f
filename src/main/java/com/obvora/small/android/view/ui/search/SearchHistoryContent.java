/*
 * Keeps up to ten search keywords, newest first, as one string in a private preferences file, and
 * shows them as a list inside the given layout. addSearchHistory rewrites that string,
 * getSearchHistories splits it back, and showSearchHistory rebuilds the list from a fresh read on
 * every call. Tapping a row fills the search field and passes the keyword to
 * ISearch.showSearchResult, and the clear button deletes the string and redraws.
 */
package com.obvora.small.android.view.ui.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.obvora.small.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * 搜索历史关键字管理
 */
public class SearchHistoryContent
{
    private static final String TAG = "SearchHotKeywordContent";

    /**
     * String.split reads this as a regular expression, and its characters all match themselves
     * literally.
     */
    private static final String SEARCH_HISTORY_SPLITTER = "_#_#_";

    private static final int SEARCH_HISTORY_MAX_SIZE = 10;

    private Context context;

    private EditText searchEditText;

    private LinearLayout layout;

    private ListView historyList;

    private View historyClear;

    private ISearch search;

    /**
     * The layout must hold both the list and the clear button, since a listener is attached to the
     * button at once; clearing then redraws, which hides both.
     */
    public SearchHistoryContent(Context context, LinearLayout layout, EditText searchEditText, final ISearch search)
    {
        this.context = context;
        this.layout = layout;

        historyList = (ListView) layout.findViewById(R.id.search_history_list);
        historyClear = layout.findViewById(R.id.search_history_clear);
        historyClear.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                deleteSearchHistories();
                // 刷新显示历史关键字
                showSearchHistory();
            }
        });

        this.searchEditText = searchEditText;
        this.search = search;
    }

    /**
     * 显示历史关键字
     */
    public void showSearchHistory()
    {
        Log.d(TAG, "showSearchHotKeywords");

        // When nothing is stored this is null; the outer layout is shown below in both branches,
        // even with no history.
        String[] histories = getSearchHistories();
        if (histories == null || histories.length == 0)
        {
            historyClear.setVisibility(View.GONE);
            historyList.setVisibility(View.GONE);
        }
        else
        {
            // 创建列表
            final ArrayList<HashMap<String, String>> meumList = new ArrayList<HashMap<String, String>>();

            // 向列表中加入历史关键字
            for (int i = 0; i < histories.length; i++)
            {
                Log.d(TAG, "search_item_title:" + histories[i]);

                // The map key matches the adapter's from-array, which binds each keyword to the
                // row's text view.
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("search_item_title", histories[i]);
                meumList.add(map);
            }

            // 建立Adapter
            SimpleAdapter saItem = new SimpleAdapter(context, meumList, R.layout.search_history_list_item, new String[] { "search_item_title" }, new int[] { R.id.search_history_text });
            historyList.setAdapter(saItem);
            historyList.setDivider(null);
            historyList.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    // The keyword goes to the field and to the callback but is not added to
                    // history here.
                    String keyword = meumList.get(position).get("search_item_title");
                    searchEditText.setText(keyword);
                    search.showSearchResult(keyword);
                }
            });
            historyClear.setVisibility(View.VISIBLE);
            historyList.setVisibility(View.VISIBLE);
        }
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏历史关键字
     */
    public void hideSearchHistory()
    {
        Log.d(TAG, "hideSearchHotKeywords");
        layout.setVisibility(View.GONE);
    }

    public boolean isVisible()
    {
        return layout.getVisibility() == View.VISIBLE;
    }

    /**
     * 添加历史记录
     */
    public void addSearchHistory(String history)
    {
        // isEmpty covers both null and an empty string, so neither is stored.
        if (TextUtils.isEmpty(history))
        {
            return;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences("DoLuck", Context.MODE_PRIVATE);
        String historiesValue = sharedPreferences.getString("SearchHistory", null);
        if (historiesValue == null)
        {
            historiesValue = history;
        }
        else
        {
            // Example: with "a_#_#_b_#_#_c" stored and new keyword "b", this gives [a, b, c], then
            // [a, c] after the duplicate is removed, then [b, a, c] after insertion, which is
            // saved as "b_#_#_a_#_#_c".
            LinkedList<String> historyList = new LinkedList<String>(Arrays.asList(historiesValue.split(SEARCH_HISTORY_SPLITTER)));
            for (Iterator<String> iterator = historyList.iterator(); iterator.hasNext(); )
            {
                String storyName = iterator.next();
                if (storyName.equals(history))
                {
                    iterator.remove();
                }
            }

            // Trimming to one below the cap leaves room for the new keyword; with ten stored and a
            // new one, the oldest is dropped and the result is ten again.
            while (historyList.size() >= SEARCH_HISTORY_MAX_SIZE)
            {
                historyList.removeLast();
            }
            historyList.add(0, history);

            // Rejoins with the splitter only between entries; the new keyword guarantees that
            // get(0) exists.
            StringBuilder builder = new StringBuilder(historyList.get(0));
            for (int i = 1; i < historyList.size(); i++)
            {
                builder.append(SEARCH_HISTORY_SPLITTER).append(historyList.get(i));
            }
            historiesValue = builder.toString();
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("SearchHistory", historiesValue);
        // apply updates the in-memory preferences right away and writes to disk in the background,
        // so a following getSearchHistories already sees the new value.
        editor.apply();
    }

    /**
     * 获取历史关键字
     */
    public String[] getSearchHistories()
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DoLuck", Context.MODE_PRIVATE);
        String historiesValue = sharedPreferences.getString("SearchHistory", null);
        Log.d(TAG, "history:" + historiesValue);

        String[] histories = null;
        if(historiesValue != null)
        {
            // Returns null when nothing is stored; otherwise the keywords come back newest first.
            histories = historiesValue.split(SEARCH_HISTORY_SPLITTER);
        }
        return histories;
    }

    /**
     * 删除历史关键字
     */
    public void deleteSearchHistories()
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DoLuck", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A null value in putString removes the key, so later reads get null and the list is
        // hidden.
        editor.putString("SearchHistory", null);
        editor.apply();

    }
}
