/*
 * Shows contacts as list rows and narrows them with a case-insensitive name search. The
 * constructor keeps the caller's list as the displayed list and copies every item into a second
 * list. filter rebuilds the displayed list from that copy and notifies the view, and getCount and
 * getView read the displayed list.
 */
package app.chat.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.sms.model.ContactSummary;

import com.alveza.hidden.chat.nolastseen.hide.free.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ContactAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	/**
	 * Static, so every ContactAdapter instance shares one displayed list. The constructor points
	 * it at the caller's list rather than at a copy.
	 */
	public static List<ContactSummary> contacts = new ArrayList<>();
	/**
	 * Holds the full set copied at construction and is never changed afterwards, so it is the
	 * source each filter call rebuilds from.
	 */
	public ArrayList<ContactSummary> allContacts = new ArrayList<>();

	
	public ContactAdapter(Context context, List<ContactSummary> items) {  
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        allContacts.addAll(items);
		contacts = items;
    }  


	/**
	 * Because contacts is the caller's own list, clearing and refilling it changes that list too.
	 * With "an", a name containing "An" matches and "Bob" does not; an empty string restores
	 * everything.
	 */
	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
		contacts.clear();
		if (charText.length() == 0) {
			contacts.addAll(allContacts);
		} else {
			for (ContactSummary contact : allContacts) {
				if (contact.contactName.toLowerCase(Locale.getDefault()).contains(charText)) {
					contacts.add(contact);
				}
			}
		}
		notifyDataSetChanged();
	}
    
	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
  
    
	static class ContactViewHolder {
		public TextView nameText;
		public TextView firstLetter;
		public TextView pkgText;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {  
		
		ContactViewHolder holder;
		
        if (convertView == null) {  
  
            holder = new ContactViewHolder();  
            convertView = inflater.inflate(R.layout.item_for_contact, parent, false);  
            holder.nameText = (TextView) convertView.findViewById(R.id.list_app_name);
			holder.pkgText = (TextView) convertView.findViewById(R.id.list_app_pkg);
			holder.firstLetter =(TextView) convertView.findViewById(R.id.tv_fstname);
  
            // The holder is stored on the row, so a recycled convertView skips the three
            // findViewById lookups.
            convertView.setTag(holder);  
        } else {  
  
            holder = (ContactViewHolder) convertView.getTag();  
        }

        /* All widget rendering take place here */  
        holder.nameText.setText(contacts.get(position).contactName);
        holder.pkgText.setText(contacts.get(position).contactNumber);
        // Names starting with "+" get no first letter, cleared from a recycled row. Other names
        // must be non-empty for substring(0,1).
        if(!contacts.get(position).contactName.startsWith("+")){
		holder.firstLetter.setText(contacts.get(position).contactName.substring(0,1));
        }else {
			holder.firstLetter.setText("");
			Log.i("iamindln","number is   = "+contacts.get(position).contactName);
        		
        }
		
        return convertView;  
	}
}
