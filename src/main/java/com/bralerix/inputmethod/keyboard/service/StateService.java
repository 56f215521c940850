/*
 * Holds data pipelines in a map keyed by owner and name, creates one on its first request and
 * returns the same one afterwards. Both methods lock the service, so concurrent callers get one
 * pipeline per key.
 */
package com.bralerix.inputmethod.keyboard.service;

import com.bralerix.inputmethod.keyboard.ui.data.DataPipeline;

import java.util.HashMap;
import java.util.Map;

/** Keyboard state shared between modules: the data pipelines, one per owner module and name. */
public class StateService implements BaseService {
    private final Map<String, DataPipeline> mPipelines = new HashMap<>();

    @Override
    public void init() {
    }

    @Override
    public void lazy() {
    }

    /** The pipeline {@code name} of module {@code owner}, made on first request. */
    public synchronized DataPipeline getDataPipeline(String owner, String name) {
        // For example, owner "board" and name "input" give the key "board/input".
        String key = owner + "/" + name;
        DataPipeline pipeline = mPipelines.get(key);
        if (pipeline == null) {
            pipeline = new DataPipeline(key, this);
            mPipelines.put(key, pipeline);
        }
        return pipeline;
    }

    public synchronized void removeDataPipeline(DataPipeline pipeline) {
        // Removal matches by value, so the caller does not need the key; a later request for that
        // key makes a new pipeline.
        mPipelines.values().remove(pipeline);
    }
}
