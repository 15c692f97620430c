/*
 * Background worker that maps a screen type string to a data model class, constructs that model
 * from the URL, and saves it to a file named after the key. It then tells the listener whether the
 * data is usable. Control runs through run() in this order: choose the model, persist it (with one
 * retry), then call onCacheReady or onCacheError. Any Exception thrown along the way is routed
 * through onException, which logs it and reports an error with the original url and type. The
 * fields are set once in the constructor and only read by run(), apart from dataModel, which run()
 * assigns.
 */
package com.zalralor.dataaccess;

import android.util.Log;

import com.zalralor.app_705.attendees.AttendeesModel;
import com.zalralor.app_705.badges.BadgesModel;
import com.zalralor.app_705.badges.BadgesPreviewModel;
import com.zalralor.app_705.categories.CategoriesModel;
import com.zalralor.app_705.fanwall.CommentsModel;
import com.zalralor.app_705.features.FeaturesModel;
import com.zalralor.app_705.geofencing.GeoFencingModel;
import com.zalralor.app_705.goldenticket.GoldenTicketModel;
import com.zalralor.app_705.home.HomeModel;
import com.zalralor.app_705.items.ExtrasModel;
import com.zalralor.app_705.items.ItemsModel;
import com.zalralor.app_705.locations.LocationsModel;
import com.zalralor.app_705.menus.MenusItemModel;
import com.zalralor.app_705.menus.MenusModel;
import com.zalralor.app_705.menus.MenusSectionModel;
import com.zalralor.app_705.music.DiscographyModel;
import com.zalralor.app_705.music.MusicModel;
import com.zalralor.app_705.news.NewsModel;
import com.zalralor.app_705.photos.PhotocardsModel;
import com.zalralor.app_705.photos.PhotosModel;
import com.zalralor.app_705.polls.PollsModel;
import com.zalralor.app_705.recentactivity.RecentActivityModel;
import com.zalralor.app_705.sports.AthleteModel;
import com.zalralor.app_705.topusers.TopUsersModel;
import com.zalralor.app_705.tour.TourDetailModel;
import com.zalralor.app_705.tour.TourGoingUsersModel;
import com.zalralor.app_705.tour.TourModel;
import com.zalralor.app_705.tour.TourPhotosModel;
import com.zalralor.app_705.user.FriendsModel;
import com.zalralor.app_705.user.MessagesModel;
import com.zalralor.app_705.user.UserProfileModel;
import com.zalralor.app_705.videos.LivestreamModel;
import com.zalralor.app_705.videos.PlaylistModel;
import com.zalralor.app_705.videos.UstreamModel;
import com.zalralor.app_705.videos.VideosModel;
import com.zalralor.events.OnNetworkDataListener;
import com.zalralor.framework.AbstractDataRowModel;
import com.zalralor.helpers.FileSystemAccessor;
import com.zalralor.helpers.Strings;
import com.zalralor.helpers.Utils;
import com.zalralor.models.FavoritesModel;
import com.zalralor.models.InAppPurchaseListModel;
import com.zalralor.models.InteractiveMapModel;
import com.zalralor.models.LinksModel;
import com.zalralor.models.SearchModel;
import com.zalralor.models.StoreModel;
import com.zalralor.models.UpdatesModel;

public class DataThreadNetwork extends Thread{

    public static final String TAG = DataThreadNetwork.class.getName();

    /**
     * Handed to the model's constructor and echoed back in onCacheReady and onException.
     */
    private String url;
    private String type;
    private OnNetworkDataListener callback;
    /**
     * Remains null when the type string matches no branch below, which drives the "DataModel is
     * Null" error path.
     */
    private AbstractDataRowModel dataModel;
    /**
     * Doubles as the cache file name through String.valueOf, so a null key gives the file name
     * "null".
     */
    private Integer key;
    /**
     * Opaque value passed back unchanged in every listener callback.
     */
    private Object arg;


    /**
     * Only stores the arguments; nothing runs until start() is called. The thread name joins TAG,
     * "->" and the type, which helps when reading thread dumps.
     */
    public DataThreadNetwork(String url, String type, OnNetworkDataListener callback, Integer key, Object arg) {

        super(Strings.build(TAG, "->", type));
        this.url = url;
        this.type = type;
        this.callback = callback;
        this.key = key;
        this.arg = arg;

    }

    @Override
    public void run() {

        try {
            // A null type throws NullPointerException here; the general catch below reports it
            // through onException. Several type names share one model, e.g. "Comments" and
            // "CommentsReplies" both build a CommentsModel.
            if (type.equals("Roster")) {
                dataModel = new AthleteModel(url);

            } else if (type.equals("Attendees")) {
                dataModel = new AttendeesModel(url);

            } else if (type.equals("Badges")) {
                dataModel = new BadgesModel(url);

            } else if (type.equals("BadgesDetail")) {
                dataModel = new BadgesPreviewModel(url);

            } else if (type.equals("Categories")) {
                dataModel = new CategoriesModel(url);

            } else if (type.equals("FanWall")
            		|| type.equals("Comments")
    				|| type.equals("CommentsReplies")) {
                dataModel = new CommentsModel(url);

            } else if (type.equals("Discography")
            		|| type.equals("DiscographyDetail")) {
                dataModel = new DiscographyModel(url);

            } else if (type.equals("Extras")) {
            	dataModel = new ExtrasModel(url);

            } else if (type.equals("Favorites")) {
                dataModel = new FavoritesModel(url);

            } else if (type.equals("Features")
            		|| type.equals("FeaturesCategories")) {
                dataModel = new FeaturesModel(url);

            } else if (type.equals("Friends")) {
                dataModel = new FriendsModel(url);

            } else if (type.equals("GeoFencing")) {
                dataModel = new GeoFencingModel(url);

            } else if (type.equals("GoldenTicketDialog")) {
                dataModel = new GoldenTicketModel(url);

            } else if (type.equals("Home")) {
                dataModel = new HomeModel(url);

            } else if (type.equals("Items")
            		|| type.equals("ItemsDetail")
    				|| type.equals("Speakers")
    				|| type.equals("Directory")) {
                dataModel = new ItemsModel(url);

            } else if (type.equals("InAppPurchaseList")) {
                dataModel = new InAppPurchaseListModel(url);

            } else if (type.equals("Links")) {
                dataModel = new LinksModel(url);

            } else if (type.equals("Livestream")) {
                dataModel = new LivestreamModel(url);

            } else if (type.equals("Locations")
            		|| type.equals("LocationsDetail")) {
                dataModel = new LocationsModel(url);

            } else if (type.equals("Menus")) {
                dataModel = new MenusModel(url);

            } else if (type.equals("MenusItemDetail")) {
                dataModel = new MenusItemModel(url);

            } else if (type.equals("MenusSection")) {
                dataModel = new MenusSectionModel(url);

            } else if (type.equals("Messages")
            		|| type.equals("MessagesReplies")) {
                dataModel = new MessagesModel(url);

            } else if (type.equals("Music")
            		|| type.equals("MusicDetail")) {
                dataModel = new MusicModel(url);

            } else if (type.equals("News")
            		|| type.equals("NewsDetail")
    				|| type.equals("Twitter")
    				|| type.equals("TwitterDetail")) {
                dataModel = new NewsModel(url);

            } else if (type.equals("PhotocardsGallery")) {
                dataModel = new PhotocardsModel(url);

            } else if (type.equals("Photos")) {
                dataModel = new PhotosModel(url);

            } else if (type.equals("Playlist")) {
                dataModel = new PlaylistModel(url);

            } else if (type.equals("Polls")
            		|| type.equals("PollsDetail")) {
                dataModel = new PollsModel(url);

            } else if (type.equals("RecentActivity")) {
            	dataModel = new RecentActivityModel(url);

            } else if (type.equals("SearchResults")) {
                dataModel = new SearchModel(url);

            } else if (type.equals("Store")) {
                dataModel = new StoreModel(url);

            }else if (type.equals("TopUsers")) {
                dataModel = new TopUsersModel(url);

            } else if (type.equals("Tour")
            		|| type.equals("Sessions")) {
                dataModel = new TourModel(url);
                
            }else if (type.equals("TourGoingUsers")) {
                dataModel = new TourGoingUsersModel(url);
                
            } else if (type.equals("TourPhotos")) {
                dataModel = new TourPhotosModel(url);
                
            } else if (type.equals("TourDetail")
            		|| type.equals("TourDetail")) {
                dataModel = new TourDetailModel(url);

            } else if (type.equals("Updates")) {
                dataModel = new UpdatesModel(url);

            } else if (type.equals("InteractiveMap")) {
                dataModel = new InteractiveMapModel(url);

            } else if (type.equals("UserProfile")
            		|| type.equals("UserAccount")) {
                dataModel = new UserProfileModel(url);

            } else if (type.equals("Ustream")) {
                dataModel = new UstreamModel(url);

            } else if (type.equals("Videos")
            		|| type.equals("VideosDetail")) {
                dataModel = new VideosModel(url);

            } 


            // Computed even when no model was chosen, because the error callback below passes it
            // along.
            String filename = String.valueOf(key);
            FileSystemAccessor files = FileSystemAccessor.get();
            if (null != dataModel) {
                // A failed write is retried exactly once. If the retry also fails it is only
                // logged, and the success callback below still fires with the in-memory model.
                boolean success = files.putObjectToFile(filename, dataModel);
                if (!success) {
                	Log.e(TAG, Strings.build("FAILURE PUT TO DISK. retrying for type -> ", dataModel.toString()));
                	success = files.putObjectToFile(filename, dataModel);
                	if (!success) {
                		Log.e(TAG, Strings.build("aborting for type -> ", dataModel.toString()));
                	}
                }
            }

            // With no listener the model is still written to disk, but nobody is notified.
            if (null != callback) {
            	if (null == dataModel) {
                    Log.e(TAG, Strings.build("DataModel is Null", ", make sure the right model type (", type, ") was set."));
            		// On this path the file name is passed in both the third and the fourth
            		// argument positions, whereas onException passes url and type there.
            		callback.onCacheError(new Exception("DataModel is Null"), key, filename, filename, arg);
                } else {
                	// A model whose data Utils.isEmpty reports as empty counts as an error ("Zero
                	// Records") unless isDataReadyForced() is true. For example, zero rows with
                	// forcing off gives onCacheError, and zero rows with forcing on gives
                	// onCacheReady.
                	if (Utils.isEmpty(dataModel.getData()) && !dataModel.isDataReadyForced()) { 
                		callback.onCacheError(new Exception("Zero Records"), key, filename, filename, arg);
                	} else {
                		// The ready callback receives the model itself plus url and type, not the
                		// file name.
                		callback.onCacheReady(dataModel, key, url, type, arg);
                	}
                }
            }

        } catch (ClassCastException ex) {
        	// This catch must come before the general Exception catch, because ClassCastException
        	// is a subclass and Java rejects a subclass catch placed after its superclass.
        	onException(Strings.build("CLASS CAST EXCEPTION for type->", type), ex);
        } catch (Exception ex) {
        	onException("General Exception caught in DataThreadNetwork", ex);
        }
    }

	/**
	 * Logs the failure and, when a listener exists, reports it with url and type. Errors that are
	 * not Exceptions never reach this method.
	 */
	private void onException(String msg, Exception e) {
		Log.e(TAG, msg, e);
		if (null != callback) {
			callback.onCacheError(e, key, url, type, arg); 
		}			
	}
}
