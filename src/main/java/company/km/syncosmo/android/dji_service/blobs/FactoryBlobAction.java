/*
 * Turns a blob operation's action-type bit mask into the ordered list of actions that carry it
 * out, each given its share of the operation's progress. Actions are added in a fixed order of
 * trim, download, hyperlapse build, export, library share and share; a group operation instead
 * yields at most one delete action.
 */
package company.km.syncosmo.android.dji_service.blobs;

import company.km.syncosmo.android.dji_module.helpers.Functions;

import java.util.ArrayList;
import java.util.List;

public class FactoryBlobAction {

    private FactoryBlobAction(){}

    public static List<IBlobAction> of(BlobOperation operation){
        return of(operation, operation.activeActionType());
    }

    public static List<IBlobAction> of(BlobOperation operation, int actionType){
        List<IBlobAction> result = new ArrayList<>();
        // Trim and download are skipped for hyperlapse blobs; the trim variant depends on whether
        // the blob's parent is local, and trim takes the download's weight.
        if (Functions.anyFlag(actionType, 64) && !operation.getBlob().isHyperLapse()) {
            if (operation.getBlob().<DjiBlob>getParent().isLocal())
                result.add(new BlobActionTrimLocal(operation, getEntryWeight(1, operation)));
            else
                result.add(new BlobActionTrimRemote(operation, getEntryWeight(1, operation)));
        }
        if ((actionType & 1) != 0 && !operation.getBlob().isHyperLapse()) {
            result.add(new BlobActionDownload(operation, getEntryWeight(1, operation)));
        }
        if ((actionType & 0x80) != 0)
            result.add(new BlobActionMakeHyperlapse(operation, 1));
        if ((actionType & 8) != 0) {
            if (operation.getBlob().isVideo())
                result.add(new BlobActionExportVideo(operation, getEntryWeight(8, operation)));
            else
                result.add(new BlobActionExport(operation, getEntryWeight(8, operation)));
        }
        if ((actionType & 0x20) != 0)
            result.add(new BlobActionShareInLibrary(operation, getEntryWeight(32, operation)));
        if ((actionType & 0x10) != 0)
            result.add(new BlobActionShare(operation, getEntryWeight(16, operation)));
        return result;
    }

    public static List<IBlobAction> of(BlobOperationGroup operation) {
        int actionType = operation.activeActionType();
        List<IBlobAction> result = new ArrayList<>();
        // Tests run from mask 6 down to 2 and stop at the first match, so at most one delete
        // action is produced.
        if (Functions.hasFlag(actionType, 6)){
            result.add(new BlobActionDeleteFull(operation, 1));
        } else if (Functions.hasFlag(actionType, 4)){
            result.add(new BlobActionDeleteRemote(operation, 1));
        } else if (Functions.hasFlag(actionType, 2)){
            result.add(new BlobActionDeleteLocal(operation, 1));
        }
        return result;
    }

    // Share of the operation's progress that falls to the action of the given type
    private static float getEntryWeight(int targetType, BlobOperation operation) {
        // Weights come from the operation's full action type, not the active one passed to of(),
        // so every action of one operation is weighed against the same combination.
        int actionType = operation.getActionType();

        if (targetType == actionType)
            return 1;

        float result = 1f;
        // For type 9, download plus export, a video splits 0.3 download and 0.7 export and a
        // picture 0.7 and 0.3; for type 41 a video gets 0.3 download, 0.5 export and 0.2 for the
        // rest.
        if (actionType == 9 || actionType == 25) {
            result = .7f;
            if (targetType == 1 ? operation.getBlob().isVideo() : !operation.getBlob().isVideo())
                result = .3f;
        }
        if (actionType == 41) {
            if (targetType == 1)
                result = operation.getBlob().isVideo()? .3f: .5f;
            else if (targetType == 8)
                result = operation.getBlob().isVideo()? .5f: .3f;
            else result = .2f;
        }
        if (actionType == 40 || actionType == 24)
            return targetType == 8? .9f: .1f;
        return result;
    }
}
