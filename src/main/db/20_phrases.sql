-- Rows of table DailyPhrasesModel: two phrases in each category of R.array.daily_phrase_units.
-- DetailVoice names the clips <voice>.mp3 and <voice>_<language suffix>.mp3.
INSERT INTO DailyPhrasesModel (id, DetailVoice, DetailOriginalText, DetailTranslateText, DetailTranscriptionText, UnitName) VALUES
(1, 'greetings1', '안녕하세요', 'Hello', 'annyeonghaseyo', 'greetings'),
(2, 'greetings2', '안녕히 가세요', 'Goodbye', 'annyeonghi gaseyo', 'greetings'),
(3, 'introductions1', '제 이름은 민수예요', 'My name is Minsu.', 'je ireumeun minsuyeyo', 'introductions'),
(4, 'introductions2', '만나서 반가워요', 'Nice to meet you.', 'mannaseo bangawoyo', 'introductions'),
(5, 'numbers1', '하나', 'One', 'hana', 'numbers'),
(6, 'numbers2', '둘', 'Two', 'dul', 'numbers'),
(7, 'shopping1', '이거 얼마예요?', 'How much is this?', 'igeo eolmayeyo', 'shopping'),
(8, 'shopping2', '이거 주세요', 'I will take this.', 'igeo juseyo', 'shopping'),
(9, 'restaurant1', '물 주세요', 'Water, please.', 'mul juseyo', 'restaurant'),
(10, 'restaurant2', '맛있어요', 'It is delicious.', 'masisseoyo', 'restaurant'),
(11, 'directions1', '화장실이 어디예요?', 'Where is the restroom?', 'hwajangsiri eodiyeyo', 'directions'),
(12, 'directions2', '오른쪽으로 가세요', 'Go to the right.', 'oreunjjogeuro gaseyo', 'directions'),
(13, 'feelings1', '행복해요', 'I am happy.', 'haengbokhaeyo', 'feelings'),
(14, 'feelings2', '피곤해요', 'I am tired.', 'pigonhaeyo', 'feelings');
