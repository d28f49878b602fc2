/*
 * Binds a list of Music objects to rows that show name, singer, album text and album art, each
 * with a play/pause toggle and a favorite toggle. Two boolean arrays indexed by list position hold
 * the toggle states, so a recycled row always redraws the icons of the position it now shows.
 * Playback goes through one MediaPlayer shared by all rows, which playSong resets before loading a
 * new file. Favoriting inserts the song through the database adapter, opened and closed around
 * each call, and the map keeps position → inserted row id so that unfavoriting can delete that
 * same row.
 */
package com.velmebex.risalenurhaber.music;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velmebex.risalenurhaber.DO.Music;
import com.velmebex.risalenurhaber.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class MusicListViewCustomAdapter extends BaseAdapter {

	public MusicListViewCustomAdapter(ArrayList<Music> musicList,
			MediaPlayer mp, MusicDatabaseAdapter db, Context con) {
		this.musicList = musicList;
		// Sized once from the list here, so a position beyond the starting list size has no flag;
		// all entries start false, meaning the play icon and an empty favorite icon.
		playBtnFlag = new boolean[this.musicList.size()];
		favBtnFlag = new boolean[this.musicList.size()];
		this.player = mp;
		this.con = con;
		this.db = db;
		mInflater = LayoutInflater.from(con);
	}

	ArrayList<Music> musicList = new ArrayList<Music>();
	/**
	 * Position → id returned by insertIntoMusic; filled by addToFavorite and cleared for a
	 * position only after a delete that matched a row.
	 */
	HashMap<Integer,Integer> map=new HashMap<Integer,Integer>();
	boolean[] playBtnFlag, favBtnFlag;
	private LayoutInflater mInflater;
	MediaPlayer player;
	/**
	 * Shared by all rows and overwritten on every bind, so the click handlers reload it from the
	 * clicked view's tag rather than trusting its current value.
	 */
	ViewHolder holder;
    Context con;
    MusicDatabaseAdapter db;
	/**
	 * Reuses convertView's holder when one is given, then rewrites every text, image and listener
	 * for this position, because a recycled row still carries another position's content.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.music_list, null);
			holder = new ViewHolder();

			holder.nameTxt = (TextView) convertView.findViewById(R.id.name);
			holder.singerTxt = (TextView) convertView.findViewById(R.id.singer);
			holder.albumTxt = (TextView) convertView.findViewById(R.id.album);

			holder.playImage = (ImageView) convertView.findViewById(R.id.play);
			holder.favImage = (ImageView) convertView
					.findViewById(R.id.favorite);
			holder.albumPicture = (ImageView) convertView.findViewById(R.id.albumPic);

			// Putting the holder on both image views lets a click handler find the row it belongs
			// to from the View it receives.
			holder.playImage.setTag(holder);
			holder.favImage.setTag(holder);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();

		}

		final Music musicObj = musicList.get(position);
		final String nameStr = musicObj.getName();
		final String audioPath = musicObj.getAudioPath();
		final String albumPath = musicObj.getAlbumPath();
		final String albumStr = musicObj.getAlbum();
		final String singerStr = musicObj.getSinger();
		
		holder.nameTxt.setText(nameStr);
		holder.singerTxt.setText(singerStr);
		holder.albumTxt.setText(albumStr);
		// If the file at albumPath cannot be decoded this yields null and the row shows no album
		// picture.
		Drawable img=Drawable.createFromPath(albumPath);
		holder.albumPicture.setImageDrawable(img);

		if (playBtnFlag[position]) {
			Log.v("condition er vitor", playBtnFlag[position] + "");
			holder.playImage.setImageResource(R.drawable.pause);
		} else {
			holder.playImage.setImageResource(R.drawable.play);
		}
		if (favBtnFlag[position]) {
			Log.v("condition er vitor", favBtnFlag[position] + "");
			holder.favImage.setImageResource(R.drawable.favorite_hover);
		} else {
			holder.favImage.setImageResource(R.drawable.favorite);
		}

		// A new listener is set on each bind so it captures this bind's position and audioPath,
		// not those of the row's earlier position.
		holder.playImage.setOnClickListener(new View.OnClickListener() {//play click

			
			public void onClick(View v) {
				holder = (ViewHolder) v.getTag();

				// The flag and the pause icon change only after playSong returns; if loading
				// fails, the exception is printed and the row stays in the play state.
				if (!playBtnFlag[position]) {// play
					try {
						playSong(audioPath);
						holder.playImage.setImageResource(R.drawable.pause);
						playBtnFlag[position] = true;
					} catch (IllegalArgumentException e) {

						e.printStackTrace();
					} catch (IllegalStateException e) {

						e.printStackTrace();
					} catch (IOException e) {

						e.printStackTrace();
					}

				} else {// stop

					playBtnFlag[position] = false;

					holder.playImage.setImageResource(R.drawable.play);

					// reset() runs only while the player is still playing; a song that already
					// finished was reset by the completion listener.
					if (player.isPlaying()) {
						player.reset();
					}

				}

			}
		});
		holder.favImage.setOnClickListener(new View.OnClickListener() {//add favorite click

			
			public void onClick(View v) {

				holder = (ViewHolder) v.getTag();
			       
				
				// Example: tapping position 3 the first time inserts the song and stores map[3] =
				// new id; tapping again looks up map[3] and deletes that row.
				if (!favBtnFlag[position]) {

					holder.favImage.setImageResource(R.drawable.favorite_hover);

					
					addToFavorite(musicObj,position);//add to database
					                                             
					
					favBtnFlag[position] = true;

				} else {
					holder.favImage.setImageResource(R.drawable.favorite);
					
					
					favBtnFlag[position] = false;
				// An id is looked up only when the map has entries, so this branch relies on the
				// position having been favorited through this adapter.
				if(map.size()!=0){
					
					int id=map.get(position);
					Log.v("Map theke id",id+"");
					
					deleteFromFavorite(id,position);//delete from database
				}

				}
				Log.v("positiom",position+"");

			}
		});

		return convertView;
	}

	
	public int getCount() {
		return musicList.size();
	}

	
	public Object getItem(int position) {
		return null;
	}

	
	public long getItemId(int position) {
		return 0;
	}

	
	static class ViewHolder {
		TextView nameTxt;
		TextView singerTxt;
		TextView albumTxt;
		ImageView playImage, favImage,albumPicture;

	}

	/**
	 * Opens the database just for this insert, casts the long row id to int, and records it under
	 * the position for a later delete.
	 */
	private void addToFavorite(Music musicObj,int position) {
		db.open();
		int id=(int)db.insertIntoMusic(musicObj);
		db.close();
		Log.v("Id and location favorite",id+":"+position);
		Toast.makeText(con, "Add to favorite,id:"+id, 5).show();
		map.put(position,id);
	}

	/**
	 * Returns whether a row with this id was deleted; the map entry for the position is removed
	 * only in that case, so a failed delete keeps the id.
	 */
	private boolean deleteFromFavorite(int id,int position) {
		
		Log.v("Id and location delete",id+":"+position+":map size"+map.size());
		db.open();
		boolean isDeleted = db.deleteMusic(id);
		db.close();
		if (isDeleted)
			{
			Toast.makeText(con, "Deleted from favorite,id:"+id+":position:"+position, 5).show();
		 map.remove(position);
			}
		
		return isDeleted;
	}
	
	
	/**
	 * prepare() runs synchronously on the calling thread, here the click handler, so the row
	 * updates its icon only once loading has finished.
	 */
	private void playSong(String path) throws IllegalArgumentException,
			IllegalStateException, IOException {

		Log.d("song", "playSong :: " + path);

		// One MediaPlayer is shared by every row. Resetting stops the current song, or clears what
		// a failed load left, because setDataSource needs the idle state.
		player.reset();

		player.setDataSource(path);
		
		player.prepare();// might take long! (for buffering, etc)
		player.start();
		// On completion the player goes back to idle, so the next playSong can call setDataSource
		// without another state change.
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			
			public void onCompletion(MediaPlayer mp) {
				mp.reset();
			}
		});

	}
	 
}
