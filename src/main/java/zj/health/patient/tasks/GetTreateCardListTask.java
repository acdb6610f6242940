package zj.health.patient.tasks;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import zj.health.patient.BusProvider;
import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.event.TaskFailEvent;
import zj.health.patient.model.TreateCardModel;
import zj.health.patient.utils.ParseUtil;

/**
 * 获取患者卡列表
 * 
 */
public class GetTreateCardListTask extends RequestCallBackAdapter<List<TreateCardModel>> {
    /**
     * Requests the patient card list and posts a single card or a TaskFailEvent on the bus; started
     * with start(), it hands the whole list to the listener instead.
     */
    private AppHttpRequest<List<TreateCardModel>> request;
    String targetCode;
    private boolean whole;
    
    public GetTreateCardListTask(Activity context, Object subscriber) {
        super(context, subscriber);
        request = new AppHttpRequest<List<TreateCardModel>>(context, this);
        request.setApiName("U001009");
    }
    
    public GetTreateCardListTask setTargetCard(String targetCode) {
        this.targetCode = targetCode;
        return this;
    }

    public void request() {
        request.request();
    }

    public void start() {
        whole = true;
        request.request();
    }
    
    @Override
    public void result(List<TreateCardModel> object) {
        if (whole) this.<OnLoadingDialogListener<List<TreateCardModel>>>getListener().onLoadFinish(object);
        else postResult(object);
    }

    /**
     * An empty or null result fails. With a target code, the first card whose patient_id matches is
     * posted and a miss fails; with no target code, the first card is posted.
     */
    public void postResult(List<TreateCardModel> result) {
        if (result == null || result.size() < 1) {
            BusProvider.getInstance().post(new TaskFailEvent());
        } else {
            if(this.targetCode!=null) {
                for(int i=0;i<result.size();i++) {
                    if(targetCode.equals(result.get(i).patient_id)) {
                        BusProvider.getInstance().post(result.get(i));
                        return;
                    }
                }
                BusProvider.getInstance().post(new TaskFailEvent());
            } else {
                BusProvider.getInstance().post(result.get(0));
            }
        }
    }
    

    @Override
    public List<TreateCardModel> parse(JSONObject response) {
        return parseCards(response);
    }
    
    /**
     * When the response has no list array, the result comes from ParseUtil and an empty or null
     * one fails in postResult.
     */
    public List<TreateCardModel> parseCards(JSONObject object) {
        List<TreateCardModel> cards = new ArrayList<TreateCardModel>();
        cards = ParseUtil.parseList(cards,object.optJSONArray("list"),TreateCardModel.class);
        return cards;
    }

}
