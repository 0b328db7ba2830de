package medical.gzmedical.com.companyproject.model.user;

/**
 * The data of the waiting-arrival answer.
 * No caller reads its fields.
 */
public class HisWaitingArrivalDataVo {
}
