package ru.pelraro.contentapps.engine.sidebar;

/**
 * Receives side bar row clicks; isRightIcon marks taps on a row's right icon.
 */
public interface SideBarClickListener {
	public void onItemClick(SideBarAdapter adapter, SideBarItem item, boolean isRightIcon);
}
