/*
 * Shows the stored favorite songs as list rows and lets the user play them or remove them. Each
 * row shows a song's name, singer, album and album art, with a play/pause icon and a delete icon.
 * Play state is kept per row position in playBtnFlag, and every row drives the one MediaPlayer
 * handed in by the activity. A delete tap opens a confirm dialog. Confirming removes the song's
 * database row by its id through open, deleteMusic and close, then calls back into
 * MusicActivity.showFavoriteMusic, which rebuilds the list with a fresh adapter.
 */
package com.velmebex.risalenurhaber.music;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velmebex.risalenurhaber.DO.Music;
import com.velmebex.risalenurhaber.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;

public class FevMusicListViewCustomAdapter extends BaseAdapter {

	ArrayList<Music> musicList =new ArrayList<Music>();
	private LayoutInflater mInflater;
	ViewHolder holder;
	MediaPlayer player=new MediaPlayer();
	Context con,con2;
	MusicDatabaseAdapter db;
	/**
	 * Indexed by row position and sized to the list when the adapter is built; true means the row
	 * shows the pause icon.
	 */
	boolean[] playBtnFlag;
	boolean[] favBtnFlag;
	LinkedList<Integer> list=new LinkedList<Integer>();
	/**
	 * con is used for inflating, toasts and the dialog; con2 must be a MusicActivity, because the
	 * confirm button casts it to one.
	 */
	public FevMusicListViewCustomAdapter(ArrayList<Music> musicList,MediaPlayer mp,MusicDatabaseAdapter db,Context con,Context con2){
		this.musicList=musicList;
		playBtnFlag=new boolean[this.musicList.size()];
		favBtnFlag=new boolean[this.musicList.size()];
		this.player=mp;
		this.con=con;
		this.con2=con2;
		this.db=db;
		mInflater = LayoutInflater.from(con);
	}
	@Override
	public int getCount() {
		return this.musicList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup par) {
		
		// ListView offers recycled rows, so a layout is inflated only when none is given. The
		// holder kept in the row's tag lets later binds skip the findViewById lookups.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.fev_music_list, null);
			holder = new ViewHolder();
			holder.nameTxt = (TextView) convertView.findViewById(R.id.name);
			holder.singerTxt=(TextView) convertView.findViewById(R.id.singer);
			holder.albumTxt=(TextView) convertView.findViewById(R.id.album);
			holder.playImage=(ImageView) convertView.findViewById(R.id.play);
			holder.delete=(ImageView) convertView.findViewById(R.id.delete);
			holder.albumPicture=(ImageView) convertView.findViewById(R.id.albumPic);
			// The play icon carries the holder too, so its click handler finds the holder of the
			// row that was tapped rather than the one bound last in the shared holder field.
			holder.playImage.setTag(holder);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Music musicObj=musicList.get(position);
		final String audioPath;
		final String albumPath;
		final int id;
		String name=musicObj.getName();
		audioPath=musicObj.getAudioPath();
		albumPath=musicObj.getAlbumPath();
		String album=musicObj.getAlbum();
		String singer=musicObj.getSinger();
		id=musicObj.getId();
		holder.nameTxt.setText(name);
		holder.singerTxt.setText(singer);
		holder.albumTxt.setText(album);
		// When no drawable can be made from the path, null is set and the image is cleared, so a
		// recycled row does not keep another song's art.
		Drawable img = Drawable.createFromPath(albumPath);
		holder.albumPicture.setImageDrawable(img);
		// The icon is set both ways on every bind, because a recycled row may still show the other
		// state.
		if(playBtnFlag[position]){
			Log.v("condition er vitor",String.valueOf(playBtnFlag[position]));
			holder.playImage.setImageResource(R.drawable.pause);

		}else{
			holder.playImage.setImageResource(R.drawable.play);
		}

		holder.playImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				holder=(ViewHolder) v.getTag();
				// The first tap marks the row playing once the song has loaded; a load that fails
				// is only printed and leaves the row as it was. The second tap clears the flag,
				// and the player is reset only if it is still playing.
				if(!playBtnFlag[position]){
					try {
						playSong(audioPath);
						holder.playImage.setImageResource(R.drawable.pause);
						playBtnFlag[position]=true;
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}else{
					playBtnFlag[position]=false;
					holder.playImage.setImageResource(R.drawable.play);
					if(player.isPlaying()){
						player.reset();
					}

				}
			}
		});
		holder.delete.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.v("id", String.valueOf(id));
				// id is the database row id captured at bind time, not the row position.
				showDialog(id);
				
			}
		});
		return convertView;

	}

	/**
	 * Opens the database, deletes the row and closes it again. The result is true only when at
	 * least one row was removed, and only then is the toast shown.
	 */
	private boolean deleteFromFavorite(int id){
		boolean isDeleted;
		db.open();
		isDeleted=db.deleteMusic(id);
		db.close();
		if(isDeleted){
			Toast.makeText(con, "Deleted from favorite,"+"id:"+id,5).show();	
		}
		return  isDeleted;

	}

	static class ViewHolder {
		TextView nameTxt;
		TextView singerTxt;
		TextView albumTxt;
		ImageView playImage,delete;
		ImageView albumPicture;

	}
	/**
	 * Exceptions from setDataSource or prepare reach the click handler, which then leaves the
	 * row's flag unset. prepare loads the song synchronously on the calling thread.
	 */
	private void playSong(String path) throws IllegalArgumentException,
	IllegalStateException, IOException {
		Log.d("song", "playSong :: " + path);
		// reset() returns the player to the idle state, from whatever state a song or a failed
		// load left it in, so a new data source can be set.
		player.reset();
		player.setDataSource(path);
		player.prepare();
		player.start();

		// When a track ends the player is reset to idle; the row's flag and icon are not changed
		// here.
		player.setOnCompletionListener(new OnCompletionListener() {

			public void onCompletion(MediaPlayer mp) {
				mp.reset();
			}
		});
	}
	/**
	 * Builds a cancelable, untitled dialog from the notificationdialog layout; its searchAgainBtn
	 * button is the confirm action.
	 */
	protected void showDialog(final int id) {
		final Dialog dialog = new Dialog(con);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.notificationdialog); 

		dialog.setCancelable(true);

		Button searchAgainBtn=(Button)dialog.findViewById(R.id.searchAgainBtn);
		TextView text=(TextView)dialog.findViewById(R.id.text1);
		text.setText("Do you want to delete this song from favorite list?");

		searchAgainBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog is dismissed first, then the row is deleted, and only then is the
				// list reloaded, so the new adapter reads the table without the deleted song.
				dialog.dismiss();
				deleteFromFavorite(id);
				MusicActivity activity=(MusicActivity) con2;
				activity.showFavoriteMusic();
				
			}
		});


		Button button=(Button)dialog.findViewById(R.id.cancelBtn);
		button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

		dialog.show();
	}

}
