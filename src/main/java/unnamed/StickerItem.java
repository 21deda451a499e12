/*
 * Mutable sticker description on top of StickerBase, holding names, image, thumbnail and cover
 * URIs, a count, a level and a timestamp string. The constructor sets date to the creation time,
 * but getDate never reads that field; it parses the timestamp string instead.
 */
package unnamed;

import android.net.Uri;

import java.util.Date;

public class StickerItem extends StickerBase {
    private String name;
    private String title;
    private Uri imageUri;
    private Uri thumbUri;
    private int count;
    private String timestamp;
    private Date date;
    private String id;
    private String path;
    private String label;
    private Uri coverUri;
    private int level;

    public StickerItem() {
        super();
        date = new Date();
        // id starts as "-1" rather than null, so getId returns null only after setId(null).
        id = "-1";
    }

    
    public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
    
    public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
    
    public Uri getImageUri()
    {
        return imageUri;
    }

    public void setImageUri(Uri imageUri)
    {
        this.imageUri = imageUri;
    }

    public void setPath(String path) {
		this.path = path;
	}
    
    public Uri getThumbUri()
    {
        return thumbUri;
    }

    public void setThumbUri(Uri thumbUri)
    {
        this.thumbUri = thumbUri;
    }

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }


    public void setTimestamp(String timestamp)
    {
        this.timestamp = timestamp;
    }

    /**
     * Parses the timestamp on every call as milliseconds since the epoch; "1000" gives one second
     * after the epoch. A null or non-numeric timestamp throws NumberFormatException.
     */
    public Date getDate()
    {
        Long time = Long.parseLong(this.timestamp);
        return new Date(time);
    }

	public void setLabel(String label) {
	
		this.label = label;
	}

	public Uri getCoverUri()
	{
		return coverUri;
	}

	public void setCoverUri(Uri coverUri)
	{
		this.coverUri = coverUri;
	}
}
