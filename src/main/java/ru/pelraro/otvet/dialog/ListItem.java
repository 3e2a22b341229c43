package ru.pelraro.otvet.dialog;

/**
 * Row data: a title, an icon resource where 0 means no icon, and an optional value that the
 * two-argument constructor leaves null.
 */
public class ListItem {
	public String title;
	public int iconResId;
	public Object value;

	public ListItem(String title, int iconResId, Object value) {
		this.title = title;
		this.iconResId = iconResId;
		this.value = value;
	}

	public ListItem(String title, int iconResId) {
		this(title, iconResId, null);
	}
}
