/*
 * Singleton that reads category metadata and message lists from serialized app assets and merges
 * them with rows of the favorites table. The constructor loads categories first and then
 * favorites, so customMessages exists before any load or search. loadMessages puts a category's
 * custom messages ahead of its asset messages, and searchMessages relies on that order to flag the
 * first results as custom.
 */
package com.vellavex.sms.share;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class SMSDataManager {
	private static SMSDataManager instance = null;
	private Context context = null;
	private Map categoryInfo = null;
	private String[] categoryNames = null;
	private String[] menuCategoryNames = null;
	private Set favoriteCategories = null;
	private Set favoriteTexts = null;
	Map customMessages = null;
	private SMSDatabaseHelper dbHelper = null;
	private List favoriteRows = null;

	private SMSDataManager(Context context) {
		this.context = context;
		dbHelper = new SMSDatabaseHelper(context.getApplicationContext());
		loadCategories();
		refreshFavorites();

	}

	/**
	 * Only the first context is kept; later calls return the same instance and ignore their
	 * argument.
	 */
	public static SMSDataManager getInstance(Context context) {
		if (instance == null) {
			instance = new SMSDataManager(context);
		}
		return instance;
	}

	private void loadCategories() {
		try {
			ObjectInputStream oin = new ObjectInputStream(
					new BufferedInputStream(context.getAssets().open(
							"catInfoMap")));
			this.categoryInfo = ((Map) oin.readObject());
			// The TreeSet sorts the keys. For Love and Birthday the menu reads Submit New SMS,
			// Birthday, Love, with the fixed entry at index 0.
			TreeSet sortedNames = new TreeSet();
			sortedNames.addAll(this.categoryInfo.keySet());
			this.categoryNames = new String[sortedNames.size()];
			this.categoryNames = ((String[]) sortedNames
					.toArray(this.categoryNames));
			this.menuCategoryNames = new String[1 + this.categoryNames.length];
			this.menuCategoryNames[0] = "Submit New SMS";
			System.arraycopy(this.categoryNames, 0, this.menuCategoryNames, 1,
					this.categoryNames.length);
			oin.close();
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	public int countCustomMessages(String cat) {
		List messages = (List) this.customMessages.get(cat);
		if (messages != null) {
			return messages.size();
		}
		return 0;
	}

	public List searchMessages(String category, String keyword) {
		keyword = keyword.toLowerCase();
		List messageAll = loadMessages(category);
		int customMessageCount = countCustomMessages(category);
		ArrayList searchResult = new ArrayList();
		int i = 0;
		Iterator iter = messageAll.iterator();
		while (iter.hasNext()) {
			String fact = ((String) iter.next());
			// The keyword is trimmed only for the emptiness test. A blank keyword gives index 0
			// and so matches every message.
			int strIndex = keyword.trim().length() > 0 ? fact.toLowerCase()
					.indexOf(keyword) : 0;
			if (strIndex != -1) {
				SMSItem item = new SMSItem();
				item.setText(fact);
				// i counts every message, matched or not, so each stored index is the position in
				// the full loadMessages list.
				item.setIndex(i);
				searchResult.add(item);
				// With 2 custom messages, the results at indexes 0 and 1 are marked selected.
				if (i < customMessageCount) {
					item.setSelected(true);
				}
			}
			i++;
		}
		return searchResult;
	}

	public String[] getCategoryNames() {
		return this.menuCategoryNames;
	}

	public List loadMessages(String category) {
		// Element 1 of the category's String[] names the asset that holds its serialized list.
		String str = ((String[]) this.categoryInfo.get(category))[1];
		List messages = null;
		try {
			ObjectInputStream oin = new ObjectInputStream(
					new BufferedInputStream(this.context.getAssets().open(str)));
			messages = (List) oin.readObject();
			oin.close();
			List customMessages = (List) this.customMessages.get(category);
			if (customMessages != null) {
				Iterator iterator = customMessages.iterator();
				while (iterator.hasNext()) {
					// Inserting each at index 0 reverses them: customs A, B over assets x, y give
					// B, A, x, y.
					messages.add(0, ((String[]) iterator.next())[0]);
				}
			}
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		// Null when the asset could not be read.
		return messages;
	}

	public void refreshFavorites() {
		this.favoriteRows = this.dbHelper.getFavorites();
		this.customMessages = new HashMap();
		this.favoriteTexts = new HashSet();
		this.favoriteCategories = new HashSet();
		// The highest stored version, as text. It is -1 when the table is empty or unreadable.
		String curVersionStr = Long.toString(this.dbHelper.getLatestVersion());
		Iterator iter = this.favoriteRows.iterator();
		while (iter.hasNext()) {
			String favorite[] = ((String[]) iter.next());
			// Every row joins customMessages under its category as a one-element array. Only rows
			// at the latest version count as favorites, so with rows at versions 1 and 2, only the
			// version-2 texts enter favoriteTexts.
			if (this.customMessages.get(favorite[0]) == null) {
				this.customMessages.put(favorite[0], new ArrayList());
			}
			List messages = (List) this.customMessages.get(favorite[0]);
			String sms[] = { favorite[1] };
			messages.add(sms);
			if (curVersionStr.equals(favorite[2])) {
				this.favoriteTexts.add(favorite[1]);
				this.favoriteCategories.add(favorite[0]);
			}

		}
	}

	public boolean isFavoriteText(String text) {
		return this.favoriteTexts.contains(text);
	}
}
