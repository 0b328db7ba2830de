package medical.gzmedical.com.companyproject.model.user;

/**
 * The data of the waiting-detail answer.
 * No caller reads its fields.
 */
public class HisWaitingDetailDataVo {
}
