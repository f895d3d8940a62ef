/*
 * Binds a list of video phrase models to rows that show three lines of text and a video player
 * sized from the row's cover image. Covers and videos are read from a local storage directory.
 * When a cover cannot be decoded, a CoverDownloadTask thread is started, and it calls back into
 * fetchDownloadUrl to post a signed request for a download URL. Clicks and long presses reach the
 * ItemActionListener through small per-row listener objects. setVideoUrl writes a URL into one
 * model and redraws the list.
 */
package app.listeners.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.VideoPhrasesModel;
import app.support.TextUtils2;
import app.support.ScreenUtil;
import app.support.SecurePreferences;
import app.support.VideoDownloader;
import app.support.codec.MatchItem;
import app.support.codec.SignedRequestBuilder;

import com.zenrolia.learning.R;
import com.zenrolia.learning.util.JzvdStdMp4;
import com.zenrolia.learning.util.NetworkUtil;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {
    /**
     * Receives row clicks and long presses by adapter position; onItemClick may throw a checked
     * exception.
     */
    public interface ItemActionListener {
        void onItemClick(int pos) throws Exception;
        void onItemLongPress(int pos);
    }

    public VideoListAdapter(Context context, List<VideoPhrasesModel> videos, ItemActionListener listener, VideoDownloader downloader) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.videos = videos;
        this.listener = listener;
        this.downloader = downloader;
        this.session = SecurePreferences.getInstance(context);

        // From Android 10 on, files live in the app's own Downloads folder from
        // getExternalFilesDir, and storageDir stays null if that call returns null. Older versions
        // use a hidden .KoreanLetter folder on shared external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { //Android 10
            File  pubDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if(pubDir != null) {
                this.storageDir = pubDir.getAbsolutePath() + "/";
            }
        } else {
            this.storageDir = Environment.getExternalStorageDirectory()+"/.KoreanLetter/";
        }
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new VideoViewHolder(inflater.inflate(R.layout.video_item_home2, parent, false));
    }

    @Override
    public void onBindViewHolder(final VideoViewHolder holder, final int position) {
        final VideoPhrasesModel video = videos.get(position);
        Log.i("VideoListAdapter", video.toString());

        // Listeners are attached only when an ItemActionListener was given, and each one keeps the
        // position from this bind.
        if (listener != null) {
           holder.itemView.setOnClickListener(new VideoItemClickListener(this, position));
           holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, position));
        }

        // A failure while setting the three texts is printed, and binding carries on with the
        // media.
        try {
            holder.titleView.setText(video.getDetailOriginalText());
            holder.subtitleView.setText(video.getDetailTranscriptionText());
            holder.timeView.setText(TextUtils2.getLocalizedString(video.getDetailTranslateText(), context));
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String videoName = video.getDetailVideo() + ".mp4";
        final String coverName = video.getDetailImage() + ".png";
        Log.i("VideoListAdapter", "videoName:" + videoName + ", coverName:" + coverName);

        holder.player.setVisibility(View.VISIBLE);

        // 获取当前屏幕的宽高
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        int adjustedWidth = ScreenUtil.getAdjustedWidth(context, dm.widthPixels);
        Log.i("VideoListAdapter", "width2 : " + ScreenUtil.getAdjustedWidth(context, dm.widthPixels));

        // 232 dp is the player height used when the cover cannot be read.
        int scaledHeight = 232;
        try {
            // decodeFile returns null for a missing or unreadable file, so getHeight then throws
            // and the catch below starts a download.
            Bitmap cover = BitmapFactory.decodeFile(storageDir + coverName);
            double coverHeight = cover.getHeight(); //获取图片高度
            double coverWidth = cover.getWidth();  //获取图片宽度
            double proportion = coverWidth / coverHeight; //计算出长宽比例

            // For example, adjustedWidth 720 and a 1280x720 cover give proportion 1.78 and height
            // 405, which is capped to 400 below.
            scaledHeight = (int)(adjustedWidth / proportion);
            Log.e("VideoListAdapter", "width:"+coverWidth+",height:"+coverHeight+",proportion:"+proportion+",videoHeight:"+scaledHeight);

            if (scaledHeight > 400){
                scaledHeight = 400;
            }
            Log.i("VideoListAdapter", "视频封面存在，从本地读取");

        } catch (Exception e) {
            Log.i("VideoListAdapter", "视频封面不存在，从网络读取");
            // Each bind that finds no cover starts its own thread, so a row rebound before the
            // file arrives starts another one.
            new Thread(new CoverDownloadTask(this, coverName)).start();
        }

        try {
            // The cast needs the player to sit in a LinearLayout; any failure in this block is
            // only printed.
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) holder.player.getLayoutParams();
            // scaledHeight is taken as dp, so 232 at density 2.0 gives 464 pixels.
            int videoHeight= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scaledHeight, context.getResources().getDisplayMetrics());
            layoutParams.height=videoHeight;
            holder.player.setLayoutParams(layoutParams);

            // The player is set up with the local path whether or not the file exists; existence
            // is only logged.
            holder.player.setUp(storageDir + videoName, "", 0);

            File videoFile = new File(storageDir + videoName);
            if(videoFile.exists()) {
                Log.i("VideoListAdapter", "视频文件存在，从本地读取:" + storageDir + videoName);
            }

            // Glide loads the poster from the same local cover path that was decoded above.
            Glide.with(holder.player.getContext()).load(storageDir + coverName).into(holder.player.posterImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        public JzvdStdMp4 player;
        public LinearLayout container;
        public TextView titleView, subtitleView, timeView;

        public VideoViewHolder(View v) {
            super(v);
            player = v.findViewById(R.id.player);
            container = v.findViewById(R.id.container);
            titleView = v.findViewById(R.id.titleView);
            subtitleView = v.findViewById(R.id.subtitleView);
            timeView = v.findViewById(R.id.timeView);
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so rows whose covers are still missing may
     * start new download threads.
     */
    public void setVideoUrl(String videoUrl, int position) {
        VideoPhrasesModel model = videos.get(position);
        model.setDetailVideoUrl(videoUrl);
        this.videos.set(position, model);
        this.notifyDataSetChanged();
    }

    public final void fetchDownloadUrl(String fileName) {
        if(fileName == null){
            return ;
        }

        // A fresh 16-character requestId is made for each call and is passed both to the signer
        // and to the reply handler.
        String requestId = MatchItem.randomString(16);
        // The TreeMap keeps the fields in key order (accessToken, fileName, userId), and that is
        // the order the signer receives them in.
        TreeMap<String,Object> data = new TreeMap<>();
        data.put("accessToken", this.session.getToken());
        data.put("userId", this.session.getUserId());
        data.put("fileName", fileName);
        ArrayList params = null;
        try {
            // If signing throws, the trace is printed and the request is still posted with params
            // null.
            params = SignedRequestBuilder.buildSignedParams(data, requestId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        CoverDownloadUrlHandler msgHandler = new CoverDownloadUrlHandler(this, requestId, fileName);
        NetworkUtil.postRequest(params, NetworkUtil.connectURL() + "/example_ssm_app/appGetRes/getDownloadFileUrl.do", msgHandler);
    }

    public int[] indexes = {0,1,2,3,4,5,6,7,8,9};
    public List<VideoPhrasesModel> videos;
    public boolean isLoading = false;
    public ItemActionListener listener;
    public final Context context;
    public final LayoutInflater inflater;
    public VideoDownloader downloader;
    /**
     * Ends in a slash, so file names are appended to it directly.
     */
    public String storageDir;
    /**
     * Supplies the access token and user id sent with each download URL request.
     */
    public SecurePreferences session;
}
