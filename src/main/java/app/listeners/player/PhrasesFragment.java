/*
 * Shows the phrases tab as a three-column sectioned grid: an expandable phrase section first, then
 * a daily video section loaded from a string-array resource. Item clicks come back through the two
 * listener interfaces. Each one checks membership, storage permission and, for videos, the
 * network, then either opens the catalogue or video list with the clicked position or shows a
 * permission or subscription dialog. Header clicks flip a section's expanded flag and insert or
 * remove its rows from itemSpan on. onCreateView must run first, because it sets settings and
 * adapter, which every click handler uses.
 */
package app.listeners.player;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.VipMembershipActivity;
import com.zenrolia.learning.player.DailyPhrasesCatalogueActivity;
import com.zenrolia.learning.player.VideoListActivity;
import com.zenrolia.learning.util.NetworkUtil;

import app.support.PermissionUtil;
import app.support.ResourceUtil;
import app.support.SecurePreferences;

public class PhrasesFragment extends Fragment implements VideoSectionAdapter.VideoSectionListener, PhraseSectionItem.SectionListener {
    public static String[] videoCategories = {
            "video_Relationship",
            "video_Love",
            "video_Imperative",
            "video_Swear",
            "video_Honorific",
            "video_Daily",
            "video_Numbers",
            "video_Question",
            "video_Feelings",
            "video_Yes",
    };
    public io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter adapter;
    public View rootView;
    public SecurePreferences settings;
    /**
     * Phrase positions at or above this need membership. With 6, positions 0 to 5 open and 6 shows
     * the VIP dialog. A member click sets it to 0, which switches the check off for this instance.
     */
    public int freeLimit = 6;
    /**
     * Same rule for videos: with 1, only position 0 opens without membership.
     */
    public int videoFreeLimit = 1;
    /**
     * Index of the first row that header clicks insert or remove inside a section; rows before it
     * stay visible when the section collapses.
     */
    public int itemSpan = 6;

    /**
     * Returns null until onCreateView has built the adapter.
     */
    public static io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter getAdapter(PhrasesFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Checks run in this order: membership, permission, network, free limit. A missing permission
     * shows the dialog even for a free video. Example for a non-member with permission who is
     * online: position 0 opens VideoListActivity with SELECT_INDEX 0, while position 1 meets 1 >=
     * 1 and shows the VIP dialog.
     */
    @Override
    public void onVideoClick(String title, int position) {
        Log.i("PhrasesFragment", title + " " + position);
        // 会员视频完全免费
        if (settings.isMember()) videoFreeLimit = 0;
        // 检查手机存储权限
        if (!PermissionUtil.hasPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            showPermissionDialog();
        } else {
            if (!NetworkUtil.isNetworkConnected(getContext())) {
                ResourceUtil.showNoNetworkToast(getContext());
                return;
            }
            if (videoFreeLimit > 0 && position >= videoFreeLimit) {
                showVipDialog();
            } else {
                Intent intent = new Intent(getContext(), VideoListActivity.class);
                intent.putExtra("SELECT_INDEX", position);
                startActivity(intent);
            }
        }
    }

    public void showPermissionDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setTitle(getContext().getString(R.string.text_info))
                .setMessage(getContext().getString(R.string.text_permission_ask))
                .setNegativeButton(getContext().getString(R.string.text_cancel), new PermissionDialogCancelListener(this))
                .setPositiveButton(getContext().getString(R.string.text_setting), new PermissionSettingsListener(this)).create();
        alertDialog.show();
        // getButton is only called after show(), because AlertDialog's buttons are available once
        // the dialog has been shown.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }

    /**
     * The cancel and subscribe buttons each get a listener object holding this fragment, so those
     * listeners can act on it.
     */
    public final void showVipDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setTitle(getContext().getString(R.string.text_tip))
                .setMessage(getContext().getString(R.string.text_vip_access)).setNegativeButton(getContext().getString(R.string.text_cancel),
                        new CancelDialogDismissListener(this)).setPositiveButton(getContext().getString(R.string.text_subscribe),
                        new DismissAndRefreshListener(this)).create();
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }

    public void openVipMembership() {
        Intent intent = new Intent(getContext(), VipMembershipActivity.class);
        startActivity(intent);
    }

    /**
     * Asks for storage permission before building the view. The phrase section is added before the
     * video section, and that order is the order on screen.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        Log.v("PhrasesFragment", "FragmentPlayer");

        //请求读取手机存储权限
        PermissionUtil.requestPermissions(getActivity());

        settings = SecurePreferences.getInstance(getContext());

        rootView = inflater.inflate(R.layout.app_player_phrases_fragment, container, false);
        adapter = new io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter();

        // The video items come from the singleVideoList string array, read through
        // PhraseListLoader with the required context.
        PhraseListLoader loader = new PhraseListLoader();
        adapter.addSection(new PhraseSectionItem(getString(R.string.text_phrase_learn_with), this, getContext()));

        adapter.addSection(new VideoSectionAdapter(getString(R.string.text_daily_video), loader.loadItems(requireContext(), R.array.singleVideoList), this, getContext()));

        RecyclerView recyclerView = rootView.findViewById(R.id.phrases_fragment_recycler);
        // 设置为gridLayout以便在每部分中具有不同的跨度数
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // The lookup gets this fragment so it can size each position against the three grid
        // columns.
        gridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(this));

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onSectionClick(String title, VideoSectionAdapter section) {
        // The flag read before the flip chooses the group call: shown-all sections remove, others
        // insert, the rows from itemSpan on.
        io.github.luizgrp.sectionedrecyclerviewadapter.SectionAdapter group = adapter.getAdapterForSection(section);
        // Both values are read before the flag flips, so the notify call matches the rows that
        // actually change. Example: with itemSpan 6 and 4 hidden rows, expanding inserts rows 6 to
        // 9 of the section.
        boolean isExpanded = section.isShowAll();
        int hiddenRows = section.getHiddenRowCount();

        section.setShowAll(!isExpanded);
        group.notifyHeaderChanged();
        if (isExpanded) {
            group.notifyItemRangeRemoved(itemSpan, hiddenRows);
        } else {
            group.notifyItemRangeInserted(itemSpan, hiddenRows);
        }
    }

    /**
     * Same toggle as the video overload, applied to the phrase section through its expanded flag.
     */
    @Override
    public void onSectionClick(String title, PhraseSectionItem item) {
        io.github.luizgrp.sectionedrecyclerviewadapter.SectionAdapter group = adapter.getAdapterForSection(item);
        boolean isExpanded = item.isExpanded();
        int hiddenRows = item.getHiddenRowCount();

        item.setExpanded(!isExpanded);
        group.notifyHeaderChanged();
        if (isExpanded) {
            group.notifyItemRangeRemoved(itemSpan, hiddenRows);
        } else {
            group.notifyItemRangeInserted(itemSpan, hiddenRows);
        }

    }

    /**
     * Example for a non-member, with freeLimit 6: position 1 opens with no permission check,
     * position 4 without permission shows the permission dialog, and position 7 with permission
     * shows the VIP dialog.
     */
    @Override
    public void onItemClick(String title, int position) {
        // The looked-up array is discarded; a failure is only printed and the click carries on.
        try {
            getResources().getStringArray(R.array.daily_phrases);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("PhrasesFragment", title + " " + position);
        // 会员短语完全免费
        if (settings.isMember()) freeLimit = 0;
        // 0 到 2 无需手机存储权限
        if (position >= 3 && !PermissionUtil.hasPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            showPermissionDialog();
        } else {
            if (freeLimit > 0 && position >= freeLimit) {
                showVipDialog();
            } else {
                Intent intent = new Intent(getContext(), DailyPhrasesCatalogueActivity.class);
                // The clicked position is passed as the PRAME_TYPE extra.
                intent.putExtra("PRAME_TYPE", position);
                startActivity(intent);
            }
        }
    }
}
