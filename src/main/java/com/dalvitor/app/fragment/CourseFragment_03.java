/*
 * Shows one series of course videos as eleven scrollable tabs, each naming a block of episodes,
 * above a list of episodes fetched from a server. initView builds the tabs and loads the first
 * block. Choosing a tab posts a JSON request with that block's start offset and stores the same
 * offset in pageNum, which the list uses to number its rows. Only the response to the most recent
 * request, held in mCall, replaces the list, and each load builds a fresh adapter. Tapping a row
 * opens the video details screen for that course id, and the search bar opens the search screen.
 */
package com.dalvitor.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.dalvitor.app.R;
import com.dalvitor.app.activity.PsVideoDetailsActivity2;
import com.dalvitor.app.activity.ResourceDetailActivity;
import com.dalvitor.app.activity.SearchActivity;
import com.dalvitor.app.adapter.PSListAdapter;
import com.dalvitor.app.data.PSlistBean;
import com.dalvitor.app.data.PsListInfo;
import com.dalvitor.app.net.APi;
import com.dalvitor.app.net.Constant;
import com.dalvitor.common.base.BaseFragment;
import com.dalvitor.common.base.BaseRecyclerHolder;
import com.dalvitor.common.bean.LeftListBean;
import com.dalvitor.common.bean.PPT_Rmjc_bean;
import com.dalvitor.common.view.RoundCornerImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CourseFragment_03 extends BaseFragment {
    private View rootView;
    private RecyclerView mRecyclerView_left;
    private RecyclerView mRecyclerView_right;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Tab definitions in display order. Only their titles are used here, and each title must match
     * one of the literal strings checked in onTabSelected, or selecting its tab loads nothing.
     */
    private ArrayList<LeftListBean> TopList = new ArrayList<>();

    private String search = "";
    private ArrayList<LeftListBean> mList_left = new ArrayList<>();
    private ArrayList mList_right = new ArrayList();

    private int page = 1;
    PSListAdapter mPSListAdapter;
    String mType = "";
    /**
     * The most recently enqueued request. Callbacks compare against it so that a response to an
     * earlier tab's request cannot overwrite the current list.
     */
    Call<ResponseBody> mCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView and setListener reach every view through rootView, so they rely on this
        // inflation having happened first.
        rootView = inflater.inflate(R.layout.frgment_course_jc, null, true);
        return rootView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frgment_template;
    }

    @Override
    public void initView() {

        CommonTitleBar titleBar = rootView.findViewById(org.devio.hi.ui.R.id.titleBar);


        mRefreshLayout = rootView.findViewById(R.id.mRefreshLayout);

        mTabLayout = rootView.findViewById(R.id.tablayout);
        mTabLayout.setVisibility(View.VISIBLE);

        mRecyclerView_right = rootView.findViewById(R.id.mRecyclerView_right);


        TopList.add(new LeftListBean("七彩汇001-100", "SALON", true));
        TopList.add(new LeftListBean("七彩汇101-200", "SALON", false));
        TopList.add(new LeftListBean("七彩汇201-300", "SALON", false));
        TopList.add(new LeftListBean("七彩汇301-400", "SALON", false));
        TopList.add(new LeftListBean("七彩汇401-500", "SALON", false));
        TopList.add(new LeftListBean("七彩汇501-600", "SALON", false));
        TopList.add(new LeftListBean("七彩汇601-700", "SALON", false));
        TopList.add(new LeftListBean("七彩汇701-800", "SALON", false));
        TopList.add(new LeftListBean("七彩汇801-900", "SALON", false));
        TopList.add(new LeftListBean("七彩汇901-1000", "SALON", false));
        TopList.add(new LeftListBean("七彩汇1001-1051", "SALON", false));
        rootView.findViewById(R.id.ll_sousuo).setOnClickListener(new
                                                                         View.OnClickListener() {
                                                                             @Override
                                                                             public void onClick(View v) {
                                                                                 //跳转页面
                                                                                 Intent intent = new Intent(getActivity(), SearchActivity.class);
                                                                                 startActivity(intent);

                                                                             }
                                                                         });

        initTopList();

        // The tab listener is attached only after the tabs are added, so TabLayout's automatic
        // selection of the first tab does not trigger a load. The first block (start 0) is
        // requested here instead, which matches pageNum's initial value of 0.
        initRVList("0","100");


    }

    // Only the start offset is sent; the page size is always 100
    private void initRVList(String id,String end) {
        // A new Retrofit instance and API proxy are built on every call. No converter is added, so
        // the body is sent and received as raw OkHttp types.
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(Constant.PS_URL)
                .build();
        APi mZFXFApi = mRetrofit.create(APi.class);

        PsListInfo psListInfo = new PsListInfo();
        psListInfo.setType("ALL");
        psListInfo.setClassify("SALON");
        psListInfo.setStart(id);
        psListInfo.setCount("100");
        psListInfo.setCid("005");

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // The request object is serialized by Gson into a UTF-8 JSON body.
        RequestBody mBody = RequestBody.create(mediaType, new Gson().toJson(psListInfo));
        mCall = mZFXFApi.getPS_List(mBody);
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Both indicators are stopped before the staleness check, so they stop even when
                // an outdated response is then ignored.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // A failed HTTP status and a response from a superseded call both go to onFailure.
                // That method only clears the list when the call is still the latest, so a stale
                // reply changes nothing.
                if (response.isSuccessful() && call == mCall) {
                    try {
                        String jsonString = response.body().string();

                        Log.e("jsonlly2", jsonString);
                        List<PSlistBean.CourseListBean> mList = new Gson().fromJson(jsonString, PSlistBean.class).getCourseList();
                        setAdapter(mList);
                        mRefreshLayout.finishRefresh();
                    } catch (IOException | RuntimeException e) {
                        Log.e("jsonlly2", "" + e.toString());
                        e.printStackTrace();
                        onFailure(call, e);
                    }

                } else {
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // An empty list replaces the old rows, so after a failed load the screen does not
                // keep showing the previous block.
                if (call == mCall) setAdapter(new ArrayList<>());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {

        // Pull-to-refresh makes no request; it only dismisses the indicator after 500 ms.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.finishRefresh();
                    }
                }, 500);


            }
        });
        // Load-more is closed at once without fetching anything further.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    private void setAdapter(List<PSlistBean.CourseListBean> mList) {
        // A new adapter is created on every load. It captures mList, so each load binds rows from
        // its own list.
        mPSListAdapter = new PSListAdapter(getActivity()) {
            @Override
            public void onBindView(BaseRecyclerHolder holder, int position) {
                // The list is taken from setAdapter's argument, not from the adapter, so positions
                // rely on the two holding the same items.
                PSlistBean.CourseListBean mData = mList.get(position);

                TextView mTv_title = (TextView) holder.getView(R.id.tv_title);
                RoundCornerImageView roundCornerImageView = (RoundCornerImageView) holder.getView(R.id.iv_image);
                TextView tv_page = (TextView) holder.getView(R.id.tv_page);
                // Episode numbers add pageNum to the one-based position. On the 101-200 tab
                // pageNum is 100, so row 0 shows 101 and row 99 shows 200. pageNum is assigned
                // right after the request is enqueued, before Retrofit can deliver the callback on
                // the main thread, so rows already use the new offset. The total 1051 is fixed
                // text.
                tv_page.setText("七彩汇第（" + (position + 1 + pageNum) + "/1051）集");
                mTv_title.setText(mData.getCoursename());
                // Every row shows the app logo from local resources rather than an image taken
                // from the item.
                Glide.with(getActivity()).load(R.mipmap.logo).into(roundCornerImageView);
                holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The course id is turned into a string by concatenation before being
                        // passed on.
                        PsVideoDetailsActivity2.launch(getActivity(), mData.getCourseid()+"");
                    }
                });

            }
        };

        mPSListAdapter.updateData(mList);
        mRecyclerView_right.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView_right.setAdapter(mPSListAdapter);
        mPSListAdapter.notifyDataSetChanged();


    }


    TabLayout mTabLayout;

    /**
     * Returns true only when an active network exists and reports itself connected; a null active
     * network counts as offline. getActivity must be non-null, so the fragment has to be attached.
     */
    private boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Passes the given JSON text unchanged as the "json" extra to the resource detail screen.
     */
    public void startAct(String json) {
        Intent intent = new Intent(getActivity(), ResourceDetailActivity.class);
        intent.putExtra("json", json);

        startActivity(intent);
    }


    private void initTopList() {
        for (int i = 0; i < TopList.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            // Each tab's tag holds its index, though selection below is matched by title text
            // instead.
            tab.setTag(i);
            tab.setText(TopList.get(i).getTitle());
            mTabLayout.addTab(tab);
        }
        // A zero indicator height hides the underline, and scrollable mode lets all eleven tabs be
        // reached by scrolling.
        mTabLayout.setSelectedTabIndicatorHeight(0);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.setOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Matching is by exact title. Each branch requests its start offset and sets
                // pageNum to the same value; for example, the 301-400 tab sends start "300" and
                // sets pageNum to 300.
                String title = tab.getText().toString();


                if (title.equals("七彩汇001-100")) {
                    initRVList("0", "100");
                    pageNum = 0;
                }
                if (title.equals("七彩汇101-200")) {
                    initRVList("100", "200");
                    pageNum = 100;
                }
                if (title.equals("七彩汇201-300")) {
                    initRVList("200", "300");
                    pageNum = 200;
                }
                if (title.equals("七彩汇301-400")) {
                    initRVList("300", "300");
                    pageNum = 300;
                }
                if (title.equals("七彩汇401-500")) {
                    initRVList("400", "300");
                    pageNum = 400;
                }
                if (title.equals("七彩汇501-600")) {
                    initRVList("500", "300");
                    pageNum =500;
                }
                if (title.equals("七彩汇601-700")) {
                    initRVList("600", "300");
                    pageNum = 600;
                }
                if (title.equals("七彩汇701-800")) {
                    initRVList("700", "300");
                    pageNum = 700;
                }
                if (title.equals("七彩汇801-900")) {
                    initRVList("800", "300");
                    pageNum = 800;
                }
                if  (title.equals("七彩汇901-1000")) {
                    initRVList("900", "300");
                    pageNum = 900;
                }
                if  (title.equals("七彩汇1001-1051")) {
                    initRVList("1000", "300");
                    pageNum = 1000;
                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    ArrayList<PPT_Rmjc_bean.DataBean.SearchListsBean> mData = new ArrayList();
    /**
     * Offset of the block currently requested. It starts at 0 to match the first block loaded in
     * initView.
     */
    int pageNum =0;


}
