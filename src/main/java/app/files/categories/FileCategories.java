/*
 * At class initialisation, builds a read-only map from seven lowercase category names to a pair of
 * a string resource id and a Material filled icon. Each entry is made in two steps: first the
 * (title id, icon) pair, then that pair keyed by its name. The entries are gathered into an array
 * whose order becomes the map's iteration order.
 */
package app.files.categories;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AndroidKt;
import androidx.compose.material.icons.filled.ArchiveKt;
import androidx.compose.material.icons.filled.DescriptionKt;
import androidx.compose.material.icons.filled.ImageKt;
import androidx.compose.material.icons.filled.InsertDriveFileKt;
import androidx.compose.material.icons.filled.MusicNoteKt;
import androidx.compose.material.icons.filled.VideoLibraryKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import ee.evralor.security.R;

import kotlin.Pair;

// Each category name paired with its title string and icon.
public abstract class FileCategories {
    /**
     * Keyed by category name; the pair's first part is the R.string id for the title, the second
     * the icon to draw. Looking up an unknown name yields null.
     */
    public static final java.util.Map<String, kotlin.Pair<Integer, androidx.compose.ui.graphics.vector.ImageVector>> categories;

    static {
        Pair images = new Pair(
                Integer.valueOf(R.string.category_images),
                ImageKt.getImage(Icons.Filled.INSTANCE)
        );
        Pair categoryImages = new Pair("images", images);
        Pair videos = new Pair(
                Integer.valueOf(R.string.category_videos),
                VideoLibraryKt.getVideoLibrary(Icons.Filled.INSTANCE)
        );
        Pair categoryVideos = new Pair("videos", videos);
        Pair apks = new Pair(
                Integer.valueOf(R.string.category_apks),
                AndroidKt.getAndroid(Icons.Filled.INSTANCE)
        );
        Pair categoryApks = new Pair("apks", apks);
        Pair archives = new Pair(
                Integer.valueOf(R.string.category_archives),
                ArchiveKt.getArchive(Icons.Filled.INSTANCE)
        );
        Pair categoryArchives = new Pair("archives", archives);
        Pair documents = new Pair(
                Integer.valueOf(R.string.category_documents),
                DescriptionKt.getDescription(Icons.Filled.INSTANCE)
        );
        Pair categoryDocuments = new Pair("documents", documents);
        Pair other = new Pair(
                Integer.valueOf(R.string.category_other),
                InsertDriveFileKt.getInsertDriveFile(Icons.Filled.INSTANCE)
        );
        Pair categoryOther = new Pair("other", other);

        // The audio icon is the real Filled.MusicNote; its decompiled path data stands in FileCategoriesAudioIcon.java.
        ImageVector audioIcon = MusicNoteKt.getMusicNote(Icons.Filled.INSTANCE);
        Pair audio = new Pair(
                Integer.valueOf(R.string.category_audio),
                audioIcon
        );
        Pair categoryAudio = new Pair("audio", audio);

        // The array length must match the number of entries built above. Audio sits in the last
        // slot, so it comes after other when the map is iterated.
        Pair[] categoryArray = new Pair[7];
        categoryArray[0] = categoryImages;
        categoryArray[1] = categoryVideos;
        categoryArray[2] = categoryApks;
        categoryArray[3] = categoryArchives;
        categoryArray[4] = categoryDocuments;
        categoryArray[5] = categoryOther;
        categoryArray[6] = categoryAudio;

        // Kotlin's mapOf keeps the array order. If a name were repeated, the later pair would
        // replace the earlier one.
        categories = kotlin.collections.MapsKt.mapOf(categoryArray);
    }
}
