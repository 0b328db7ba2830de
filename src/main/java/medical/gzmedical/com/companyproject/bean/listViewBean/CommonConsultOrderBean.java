/*
 * Holds the user's quick questions as problem_list, each entry an id, content and add time as
 * text, with plain accessors and no defaults.
 */
package medical.gzmedical.com.companyproject.bean.listViewBean;

import java.util.List;

/**
 * The user's quick questions (problem_list).
 */
public class CommonConsultOrderBean {
    /**
     * Null until set, so an unset bean has no list, not an empty one.
     */
    private List<ProblemList> problem_list;

    public List<ProblemList> getProblem_list() {
        return problem_list;
    }

    public void setProblem_list(List<ProblemList> problem_list) {
        this.problem_list = problem_list;
    }

    public static class ProblemList {
        private String id;
        private String content;
        /**
         * Kept as text and not parsed here.
         */
        private String add_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }
}
