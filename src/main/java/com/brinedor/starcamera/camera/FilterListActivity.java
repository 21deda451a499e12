/*
 * Lists filter groups: the ones the filter manager already holds are shown at once, and groups
 * from the remote material list that are not installed are added later at the top. Tapping a row
 * stores that group as the manager's temp group and opens the gallery screen, which reads it back
 * from the manager. groupList is the one list the adapter shows. refreshGroups rebuilds it from
 * local data, and the fetch callback prepends new entries to it through addNewGroups.
 */
package com.brinedor.starcamera.camera;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brinedor.starcamera.application.InstaCameraApplication;
import com.brinedor.starcamera.camera.adapter.FilterSquareListAdapter;
import com.brinedor.starcamera.camera.model.FilterGroup;
import com.brinedor.starcamera.camera.model.FilterInfoManager;
import com.brinedor.starcamera.main.FullscreenActivity;
import com.samsung.note9.camera.R;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.AnalyticsLogger;
import unnamed.FilterJsonParser;
import unnamed.JsonResponseHandler;
import unnamed.MaterialConfig;
import unnamed.NetworkClient;

public class FilterListActivity extends FullscreenActivity {

    private ArrayList<FilterGroup> groupList = new ArrayList<FilterGroup>();

    private ListView listView;
    private FilterSquareListAdapter groupAdapter;
    private FrameLayout backButton;
    private TextView emptyTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_list);

        backButton = (FrameLayout) findViewById(R.id.btn_back);
        emptyTextView = (TextView) findViewById(R.id.empty_text);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        listView = (ListView) findViewById(R.id.list_groups);
        groupAdapter = new FilterSquareListAdapter(this, null);
        listView.setAdapter(groupAdapter);
        listView.setOnItemClickListener(itemClickListener);

        // Local groups fill the list synchronously; the fetch then completes asynchronously and
        // extends the same list.
        refreshGroups();
        fetchGroups();
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {
            Log.v("FilterListActivity", "onItemClick");
            FilterGroup group = groupAdapter.getItem(position);
            // A group with null filterInfos is not stored, but the gallery still opens and shows
            // whatever temp group was stored before, if any.
            if (group != null && group.filterInfos != null) {

                FilterInfoManager.getInstance().setTempGroup(group);
                AnalyticsLogger.logFilterSquareClicked("GroupName", group.groupName);
            }

            try {
                Intent intent = new Intent(FilterListActivity.this, FilterGalleryActivity.class);
                FilterListActivity.this.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();

    }

    private void refreshGroups() {
        if (groupList != null) {
            groupList.clear();
            groupList.addAll(FilterInfoManager.getInstance()
                    .getCommonGroupArray());
        }

        groupAdapter.setFilterInfos(groupList);
        groupAdapter.notifyDataSetChanged();
    }

    private void fetchGroups() {
        try {
            String url = MaterialConfig.getMaterialListUrl(this);
            Log.e("FilterListActivity", "url:" + url);
            NetworkClient client = new NetworkClient();
            // This short timeout covers only the list JSON; a failure only logs and leaves the
            // local list on screen.
            client.setTimeout(10000);
            client.get(InstaCameraApplication.appContext, url, new JsonResponseHandler() {

                @Override
                public void onSuccess(int statusCode, JSONObject result) {
                    if (result != null) {
                        ArrayList<FilterGroup> tempGroups = FilterJsonParser.parseFilterGroups(result);
                        addNewGroups(tempGroups);

                        groupAdapter.setFilterInfos(groupList);
                        groupAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(int statusCode, String error) {
                    Log.e("FilterListActivity", "onFailure code:" + statusCode + " description:" + error);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the fetched groups from last to first and inserts each uninstalled one at index 0, so
     * new groups keep their server order at the top. For example, server [A, B, C] with B
     * installed gives [A, C] followed by the local groups.
     */
    private void addNewGroups(ArrayList<FilterGroup> groups) {
        if (groups != null) {
            for (int i = groups.size() - 1; i >= 0; i--) {
                FilterGroup g = groups.get(i);
                if (!FilterInfoManager.getInstance().isGroupExistById(g.groupId)) {
                    // 新下载的
                    groupList.add(0, g);
                }
            }
        }
    }
}
