/*
 * Source of a Flow of view states, each carrying a list of payload batch results paired with water
 * content.
 */
package app.ssd;

import app.model3.PayloadBatchResult;
import app.model3.PayloadWaterContent;

import kotlinx.coroutines.flow.Flow;

import kotlin.Pair;

import java.util.List;

import network.ViewState;

public interface ItemsFlowProvider {
  Flow<ViewState<Pair<List<PayloadBatchResult>,PayloadWaterContent>>> observeItems();

}
