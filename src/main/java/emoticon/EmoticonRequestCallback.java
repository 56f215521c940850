/*
 * Handles the result of the emoticon request for an EmoticonFragment. On error and on success
 * alike, it empties the fragment's list and then triggers a UI refresh. Only a success with
 * errorCode 0 and non-null data replaces the list. Nothing happens unless the fragment is added
 * and not detached, and its activity exists and is not finishing.
 */
package emoticon;

import com.bralerix.emoticon.ui.fragment.EmoticonFragment;
import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import retrofit2.Response;

public final class EmoticonRequestCallback extends RequestManager.Callback
{
    public final EmoticonFragment fragment;

    public EmoticonRequestCallback(
            EmoticonFragment fragment
    )
    {
        this.fragment = fragment;
    }

    @Override
    public void onError()
    {
        super.onError();
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()
                && !fragment.isDetached() && fragment.isAdded())
        {
            if (EmoticonFragment.getList(fragment) != null)
                EmoticonFragment.getList(fragment).clear();

            EmoticonFragment.triggerRefreshUi(fragment);
        }
    }

    @Override
    public void success(Response response, Object object)
    {
        // The cast runs before the attachment check, so object must be a ResultData or null.
        ResultData resultData = (ResultData) object;

        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()
                && !fragment.isDetached() && fragment.isAdded())
        {
            if (EmoticonFragment.getList(fragment) != null)
                EmoticonFragment.getList(fragment).clear();

            // A null result or a nonzero errorCode leaves the list cleared, so the refresh that
            // follows shows an empty list.
            if (resultData != null && resultData.errorCode == 0)
            {
                Object data = resultData.data;
                if (data != null)
                    EmoticonFragment.setList(fragment, ((EmoticonEntity) data).list);
            }

            EmoticonFragment.triggerRefreshUi(fragment);
        }
    }
}
