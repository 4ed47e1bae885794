/*
 * Shows image files as thumbnails that Glide loads from MediaPath entries. While binding each row,
 * it formats the file's modification time and, when that equals MediaState.photoDate, stores the
 * position in MediaState.selectedPosition. The match is therefore recorded only for rows that
 * actually get drawn.
 */
package app.gallery;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.whatsapp.media.MediaPath;
import app.whatsapp.media.MediaState;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;

import com.alveza.hidden.chat.nolastseen.hide.free.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class ImageGalleryAdapter extends BaseAdapter {

    public List<MediaPath> items = new ArrayList<>();
    public Context context;
    /**
     * Holds only the holder of the row bound most recently; each getView call replaces it.
     */
    public ImageViewHolder currentHolder;

	public ImageGalleryAdapter(Context context, List<MediaPath> itms) {
		this.context=context;
	this.items=itms;
	}

	@Override
	public int getCount() {
		// If items is null, size() throws and the exception is caught, so the count is 0.
		int count=0;
        try {
			count = items.size();
		} catch (Exception e) {
			e.printStackTrace();
		}
		   
		 return count;  
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	private class ImageViewHolder {  
		public ImageView photo;
    }  
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) { 
		
		if (convertView == null) {
            
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
			
            convertView = inflater.inflate(R.layout.item_for_images, null); 
            currentHolder = new ImageViewHolder();
            currentHolder.photo = (ImageView) convertView.findViewById(R.id.iv_photos);  
            ImageView tag = (ImageView) convertView.findViewById(R.id.iv_tag); 
			
            convertView.setTag(currentHolder);  
        } else { 
            currentHolder = (ImageViewHolder) convertView.getTag();  
        } 

		
		MediaPath MediaFile= items.get(position);
		BitmapTypeRequest<String> imgStr = Glide.with(context).load(MediaFile.path).asBitmap();
		// Glide first shows a thumbnail at 10% of full size, then the full image centre-cropped
		// into the view, with an image icon until loading finishes.
		imgStr.thumbnail(0.1f);
		imgStr.centerCrop();
		imgStr.placeholder(R.drawable.ic_image_black_24dp);
		
		imgStr.into(currentHolder.photo);

		File imgFile = new File(items.get(position).path);
		
		
	// This is the same pattern MediaClickListener writes into photoDate, so the two are compared
	// to the minute in the device's time zone.
	SimpleDateFormat df = new SimpleDateFormat("dd MM yyyy, HH:mm");
	df.setTimeZone(TimeZone.getDefault());
	String date = df.format(imgFile.lastModified());
	
	if(date.equals(MediaState.photoDate)){
		Log.i("iamindldq"," photo created date  = "+date +"  position = "+position);
		MediaState.selectedPosition = position;
	}

	Log.i("iamindldq"," photo created date  = "+date );
		return convertView;  
	 
	}

}
