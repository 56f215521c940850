package com.quaberia.diy.theme.res.bg;

import com.quaberia.diy.theme.ai.data.BgAiSaveResult;
import com.quaberia.diy.theme.ai.data.DiyBgAiItem;
import com.quaberia.diy.theme.res.bg.model.BgCurrentSaveResult;
import com.quaberia.diy.theme.res.bg.model.BgDownloadResult;
import com.bralerix.data.model.Item;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Shared callback; branch selects which fragment handler runs.
public final class DiyBackgroundFragmentCallback implements Function1 {
    public final int branch;
    public final DiyBackgroundFragment fragment;

    /**
     * One instance per observed value; branch fixes both the handler and the cast type.
     */
    public DiyBackgroundFragmentCallback(DiyBackgroundFragment diyBackgroundFragment, int branch) {
        this.branch = branch;
        this.fragment = diyBackgroundFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts to the type its observed stream carries; a mismatch between branch and
        // source throws ClassCastException.
        switch (this.branch) {
            case 0:
                return DiyBackgroundFragment.observeData$lambda$8$lambda$2(this.fragment, (Item) obj);
            case 1:
                return DiyBackgroundFragment.observeData$lambda$8$lambda$3(this.fragment, (Boolean) obj);
            case 2:
                return DiyBackgroundFragment.observeData$lambda$8$lambda$4(this.fragment, (Boolean) obj);
            // The List cast is raw, so its element type is not checked here; a wrong element type
            // only fails inside the handler.
            case 3:
                return DiyBackgroundFragment.observeData$lambda$8$lambda$5(this.fragment, (List) obj);
            case 4:
                return DiyBackgroundFragment.observeData$lambda$8$lambda$6(this.fragment, (BgDownloadResult) obj);
            // Branches 4 to 7 take download, current-save, AI-save and AI-item results
            // respectively, in that order.
            case 5:
                return DiyBackgroundFragment.observeData$lambda$8$lambda$7(this.fragment, (BgCurrentSaveResult) obj);
            case 6:
                return DiyBackgroundFragment.observeData$lambda$8$lambda$8(this.fragment, (BgAiSaveResult) obj);
            case 7:
                return DiyBackgroundFragment.observeData$lambda$8$lambda$9(this.fragment, (DiyBgAiItem) obj);
            // Branch 8 and any unlisted value expect a Boolean, matching branches 1 and 2.
            default:
                return DiyBackgroundFragment.observeData$lambda$8$lambda$10(this.fragment, (Boolean) obj);
        }
    }
}
