/*
 * Lets the user walk the folder tree around the saved image path, choose a folder as the new save
 * path, and create subfolders. onCreate finds the views, loads the first listing, and then wires
 * the action bar, bottom bar and adapter callbacks back to this activity. Two pieces of state move
 * together: currentDirectory is the folder being shown, and currentFiles holds File objects in the
 * same order as the adapter's rows, so a row position can be turned back into a folder. Going up
 * is triggered by both the back key and the action bar, and it finishes the activity once no
 * allowed parent can be listed. Folders whose names contain a dot are left out of every listing.
 */
package com.brinedor.starcamera.camera;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brinedor.starcamera.main.FullscreenActivity;
import com.samsung.note9.camera.R;
import com.wantu.setting.BackPathActionBarView;
import com.wantu.setting.CommonBottomView;
import com.wantu.setting.FileAdapter;

import java.io.File;
import java.util.ArrayList;

import unnamed.ImageSaver2;

public class FileSystemActivity extends FullscreenActivity implements
		AdapterView.OnItemClickListener, BackPathActionBarView.OnBackTopLayerListener,
		CommonBottomView.OnCreateFolderListener, FileAdapter.SelectedBtnItemCallback {

	private ListView fileListView;
	/**
	 * Absolute paths of the rows shown by the adapter, kept index-aligned with currentFiles.
	 */
	private ArrayList<String> itemNames = new ArrayList<String>();
	private File currentDirectory;
	private TextView pathTextView;
	private BackPathActionBarView actionBarView;
	private FileAdapter fileAdapter;

	/**
	 * Starting path taken from the save path with any trailing slash removed; the adapter receives
	 * it as its current path name.
	 */
	private String currentPath;
	private ArrayList<File> currentFiles;

	/**
	 * 文件夹为空的提示
	 */
	private TextView emptyTextView;

	/**
	 * 底部视图=操作性
	 */
	private CommonBottomView bottomView;

	String TAG = "FileSystemActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this order is required.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_filesystem);

		initViews();
		bindListeners();

	}

	public void initViews() {
		actionBarView = (BackPathActionBarView) findViewById(R.id.actionBarView);
		bottomView = (CommonBottomView) findViewById(R.id.actionBottomView);
		pathTextView = (TextView) findViewById(R.id.txt_showfile);
		fileListView = (ListView) findViewById(R.id.list_files);
		emptyTextView = (TextView) findViewById(R.id.null_tv);
		currentPath = ImageSaver2.getSavePath();
		// Dropping a trailing slash here makes the trim in loadItems remove a whole segment, not
		// just the slash: ".../DCIM/Camera/" becomes ".../DCIM/Camera", and loadItems then lists
		// ".../DCIM".
		if (currentPath.endsWith("/")) {
			currentPath = trimPath(currentPath);
		}
		// This has to run after the views are found, because loadItems writes to the path label,
		// the title and the empty hint.
		itemNames = loadItems();

		fileAdapter = new FileAdapter(getApplicationContext(), R.layout.file_scanned_item, itemNames);
	}

	public void bindListeners() {
		actionBarView.setBackTopLayerListener(this);
		bottomView.setOnClickCreateFolderListener(this);
		
		fileAdapter.setOnSelectedBtnItemCall(this);
		fileAdapter.setCurrentPathName(currentPath);
		fileListView.setAdapter(fileAdapter);
		fileListView.setOnItemClickListener(this);

		actionBarView.showSaveButton(true);
	}

	/**
	 * Trims the last segment off currentPath and makes that folder the current directory. It shows
	 * the folder's name as the title and its full path in the label, then returns the folder's
	 * visible subfolders.
	 */
	private ArrayList<String> loadItems() {
		String path = trimPath(currentPath);
		File file = new File(path);
		updateTitle(file.getName());
		setCurrentDirectory(file);
		pathTextView.setText(path);
		return listSubdirectories(path);
	}

	/**
	 * Returns the absolute paths of the immediate subfolders without a dot in their name, and
	 * replaces currentFiles with the matching File objects in the same order. Returns null when
	 * the path is not a directory or cannot be listed; in that case currentFiles and the empty
	 * hint keep their old state.
	 */
	private ArrayList<String> listSubdirectories(String path) {
		ArrayList<String> subDirs = new ArrayList<String>();
		ArrayList<File> filesList = new ArrayList<File>();
		File file = new File(path);
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			if (files != null) {
				for (int i = 0; i < files.length; i++) {
					if (files[i].isDirectory()) {
						String fileName = getFileName(pathOf(files[i]));
						if (fileName.contains(".")) {
							continue;
						} else {
							subDirs.add(pathOf(files[i]));
							filesList.add(files[i]);
						}
					}
				}
				setCurrentFiles(filesList);
				// The hint is hidden first and shown again only when no subfolder passed the
				// filter.
				emptyTextView.setVisibility(View.INVISIBLE);
				if (filesList.isEmpty()) {
					emptyTextView.setVisibility(View.VISIBLE);
				}
				return subDirs;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// The back key goes up one folder instead of reaching super; closing happens only inside
		// loadParentItems.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			result = false;
			goToParentDirectory();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	public void onBackTopLayer() {
		emptyTextView.setVisibility(View.INVISIBLE);
		goToParentDirectory();
	}

	/**
	 * A null result means loadParentItems has already called finish, so the displayed list is left
	 * untouched.
	 */
	public void goToParentDirectory() {
		String parent = pathOf(getCurrentDirectory());
		if (parent != null) {
			itemNames = loadParentItems(parent);
			if (itemNames != null) {
				showItems(itemNames);
			}
		}

	}

	public void showItems(ArrayList<String> items) {
		if (items != null) {
			pathTextView.setText(pathOf(getCurrentDirectory()));
			fileAdapter.updateItems(items);
		}
	}

	/**
	 * The activity is closed when the parent is missing or not a directory, when its absolute path
	 * contains neither "storage" nor the package name, or when it cannot be listed. For example,
	 * leaving "/storage" yields "/", which fails the name check and ends the activity.
	 */
	private ArrayList<String> loadParentItems(String path) {
		ArrayList<String> subParentDirs = new ArrayList<String>();
		ArrayList<File> filesList = new ArrayList<File>();
		File parent = new File(path).getParentFile();
		if (parent == null || !parent.isDirectory()) {
			closeActivity();
			return null;
		} else {
			emptyTextView.setVisibility(View.INVISIBLE);
			File[] files = parent.listFiles();
			if (!parent.getAbsolutePath().contains("storage")
					&& !parent.getAbsolutePath()
							.contains(getPackageName())) {
				closeActivity();
				return null;
			} else {
				if (files == null) {
					closeActivity();
					return null;
				} else {
					// currentDirectory moves up only after every check has passed, so a refused
					// move leaves it unchanged.
					setCurrentDirectory(parent);
					for (int i = 0; i < files.length; i++) {
						if (files[i].isDirectory()) {
							String fileName = getFileName(pathOf(files[i]));
							if (fileName.contains(".")) {
								continue;
							} else {
								subParentDirs.add(pathOf(files[i]));
								filesList.add(files[i]);
							}
						}
					}
					updateTitle(getCurrentDirectory().getName());
					setCurrentFiles(filesList);
					return subParentDirs;
				}
			}
		}
	}

	@Override
	@SuppressWarnings("deprecation")
	public void closeActivity() {
		finish();
	}

	/**
	 * Returns the text after the last slash, so "/a/b.c" gives "b.c"; a string with no slash is
	 * returned whole.
	 */
	private String getFileName(String path) {
		return path.substring(path.lastIndexOf("/") + 1, path.length());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onPathChanged(String savePath) {
		ImageSaver2.setSavePath(savePath);
	}

	@Override
	public boolean isLeafDirectory(String path) {
		File file = new File(path);
		return !file.isDirectory() || file.listFiles() == null;
	}

	@Override
	public void onFileSelected(int position) {
		// position indexes currentFiles, which lines up with the adapter rows because both lists
		// are filled in the same loop.
		File file = getCurrentFiles().get(position);
		if (file.isDirectory()) {
			setCurrentDirectory(file);
			ArrayList<String> names = listSubdirectories(pathOf(getCurrentDirectory()));
			// Null means the folder is not a listable directory; title, list and currentDirectory
			// stay on the previous folder.
			if (names == null) {
				setCurrentDirectory(file.getParentFile());
				Toast.makeText(this,  R.string.current_folder_not_open, Toast.LENGTH_SHORT).show();
			} else {
				itemNames = names;
				updateTitle(getCurrentDirectory().getName());
				showItems(itemNames);
			}
		}
	}

	public void updateTitle(String title) {
		actionBarView.setTextViewText(title);
	}

	/**
	 * With two or more slashes, cuts at the last slash: "/storage/emulated" becomes "/storage".
	 * With exactly one slash it returns "/". Input must contain at least one slash, or substring
	 * is given a negative index and throws.
	 */
	public String trimPath(String path) {
		int count = 0;
		for (int i = 0; i < path.length(); i++) {
			if (path.charAt(i) == '/')
				count++;
		}
		if (count > 1) {
			return path.substring(0, path.lastIndexOf("/"));
		} else {
			return path.substring(path.lastIndexOf("/"),
					path.lastIndexOf("/") + 1);
		}
	}

	@Override
	public void createFolder(String folderName) {
		String parent = pathOf(getCurrentDirectory());
		String path = parent + "/" + folderName;
		File newFolder = new File(path);
		if (newFolder != null) {
			if (newFolder.exists()) {
				Toast.makeText(this,  R.string.folder_exists, Toast.LENGTH_LONG).show();
			} else {
				// mkdir creates one level only and returns false if the parent is missing or the
				// folder cannot be written. On success the new folder is appended to both
				// itemNames and currentFiles so the row indices stay aligned.
				if (newFolder.mkdir()) {
					itemNames.add(path);
					getCurrentFiles().add(newFolder);
					showItems(itemNames);
				} else {
					Toast.makeText(this,  R.string.no_create_folder, Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	/***
	 * 获取当前路径 path
	 */
	public String pathOf(File file) {
		return file.getAbsolutePath();
	}


	public void setCurrentFiles(ArrayList<File> currentFiles) {
		this.currentFiles = currentFiles;
	}

	public ArrayList<File> getCurrentFiles() {
		return currentFiles;
	}

	public void setCurrentDirectory(File currentDirectory) {
		this.currentDirectory = currentDirectory;
	}

	public File getCurrentDirectory() {
		return currentDirectory;
	}

}
